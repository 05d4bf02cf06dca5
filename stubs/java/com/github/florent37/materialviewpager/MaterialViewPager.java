// Stand-in for the MaterialViewPager library: a support ViewPager under a coloured header image.
// The header shows the design that the Listener gives for the current page; no scroll effects.
package com.github.florent37.materialviewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.florent37.materialviewpager.header.HeaderDesign;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class MaterialViewPager extends FrameLayout {
    public interface Listener {
        HeaderDesign getHeaderDesign(int page);
    }

    /** Height of the header over the pages; MaterialViewPagerHeaderDecorator leaves this room above a list's first row. */
    static final int HEADER_HEIGHT_DP = 200;

    private final ViewPager pager;
    private final ImageView headerImage;
    private Listener listener;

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
                notifyHeaderChanged();
            }
        });
    }

    public static int headerHeight(Context context) {
        return (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public ImageView getHeader() {
        return headerImage;
    }

    public void setMaterialViewPagerListener(Listener listener) {
        this.listener = listener;
        notifyHeaderChanged();
    }

    /** Applies the listener's header design for the current page. */
    public void notifyHeaderChanged() {
        HeaderDesign design = listener == null ? null : listener.getHeaderDesign(pager.getCurrentItem());
        if (design == null) {
            return;
        }
        headerImage.setBackgroundColor(design.color);
        if (design.url != null) {
            setImageUrl(design.url, 0);
        } else {
            headerImage.setImageDrawable(design.drawable);
        }
    }

    /** Shows the image at url in the header, loaded off the main thread; this stand-in does not fade. */
    public void setImageUrl(final String url, int fadeDuration) {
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
