// Stand-in for the MaterialViewPager library's list helper. It links a list's scrolling to the
// header; this stand-in has no scroll effects, so there is nothing to link.
package com.github.florent37.materialviewpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class MaterialViewPagerHelper {
    public static void registerRecyclerView(Context context, RecyclerView recyclerView) {
    }
}
