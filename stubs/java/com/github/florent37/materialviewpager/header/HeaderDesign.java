// Stand-in for the MaterialViewPager library's header design: a colour with a drawable or an image URL.
package com.github.florent37.materialviewpager.header;

import android.graphics.drawable.Drawable;

public class HeaderDesign {
    public final int color;
    public final Drawable drawable;
    public final String url;

    private HeaderDesign(int color, Drawable drawable, String url) {
        this.color = color;
        this.drawable = drawable;
        this.url = url;
    }

    public static HeaderDesign fromColorAndDrawable(int color, Drawable drawable) {
        return new HeaderDesign(color, drawable, null);
    }

    public static HeaderDesign fromColorAndUrl(int color, String url) {
        return new HeaderDesign(color, null, url);
    }
}
