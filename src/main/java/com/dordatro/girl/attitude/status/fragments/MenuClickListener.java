/*
 * Handles a tap on a main menu tile: it zeroes that category's stored count, rebuilds the grid so
 * the tile shows 0, and moves the pager to the category's page.
 */
package com.dordatro.girl.attitude.status.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.dordatro.girl.attitude.status.adapter.StatusAdapter;
import com.dordatro.girl.attitude.status.utils.ItemClickListener;

class MenuClickListener implements ItemClickListener {
    final MainFragment host;

    MenuClickListener(MainFragment fragment) {
        host = fragment;
    }

    public void onItemClick(View view, int position) {
        SharedPreferences.Editor edit = host.viewPager.getContext().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        // position indexes categories, so tile 0 resets the "cool" key.
        edit.putInt((String) host.categories.get(position), 0);
        // commit writes before it returns, so the rebuild below reads the new 0.
        edit.commit();
        host.adapter = new StatusAdapter(host.getContext(), host.buildMenuItems());
        host.recyclerView.setAdapter(host.adapter);
        MaterialViewPagerHelper.registerRecyclerView(host.getContext(), host.recyclerView);
        host.adapter.notifyDataSetChanged();
        // Pages sit one past their tiles, e.g. tile 0 opens page 1.
        host.viewPager.getViewPager().setCurrentItem(position + 1);
    }
}
