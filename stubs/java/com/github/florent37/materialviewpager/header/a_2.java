// Stand-in for the MaterialViewPager library's header design: a colour with a drawable or an image URL.
package com.github.florent37.materialviewpager.header;

import android.graphics.drawable.Drawable;

public class a_2 {
    public final int color;
    public final Drawable drawable;
    public final String url;

    private a_2(int color, Drawable drawable, String url) {
        this.color = color;
        this.drawable = drawable;
        this.url = url;
    }

    public static a_2 a(int color, Drawable drawable) {
        return new a_2(color, drawable, null);
    }

    public static a_2 a(int color, String url) {
        return new a_2(color, null, url);
    }
}
