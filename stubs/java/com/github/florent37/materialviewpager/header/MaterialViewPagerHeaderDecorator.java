// Stand-in for the MaterialViewPager library's list decoration: room for the header above the first row.
package com.github.florent37.materialviewpager.header;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.florent37.materialviewpager.MaterialViewPager;

public class MaterialViewPagerHeaderDecorator extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int firstRow = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        if (parent.getChildAdapterPosition(view) < firstRow) {
            outRect.top = MaterialViewPager.headerHeight(view.getContext());
        }
    }
}
