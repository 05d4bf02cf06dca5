// Stand-in for the MaterialViewPager library: a support ViewPager under a coloured header image.
// The header shows the design that the listener (b) gives for the current page; no scroll effects.
package com.github.florent37.materialviewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.florent37.materialviewpager.header.a_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class MaterialViewPager extends FrameLayout {
    /** Height of the header over the pages; header.b leaves this room above a list's first row. */
    static final int HEADER_HEIGHT_DP = 200;

    private final ViewPager pager;
    private final ImageView headerImage;
    private b listener;

    public MaterialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        headerImage = new ImageView(context);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(headerImage, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight(context)));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                d();
            }
        });
    }

    public static int headerHeight(Context context) {
        return (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    public ViewPager a() {
        return pager;
    }

    public ImageView getHeader() {
        return headerImage;
    }

    public void setListener(b listener) {
        this.listener = listener;
        d();
    }

    /** Applies the listener's header design for the current page. */
    public void d() {
        a_2 design = listener == null ? null : listener.a(pager.getCurrentItem());
        if (design == null) {
            return;
        }
        headerImage.setBackgroundColor(design.color);
        if (design.url != null) {
            a(design.url, 0);
        } else {
            headerImage.setImageDrawable(design.drawable);
        }
    }

    /** Shows the image at url in the header, loaded off the main thread; this stand-in does not fade. */
    public void a(final String url, int fadeMs) {
        new Thread() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            headerImage.setImageBitmap(bitmap);
                        }
                    });
                } catch (IOException e) {
                    Log.e("MaterialViewPager", "header image " + url, e);
                }
            }
        }.start();
    }
}
