/*
 * Runs on the UI thread to reload favorites into the fragment, install a fresh MessageAdapter and
 * show either the list or the empty text.
 */
package com.dordatro.girl.attitude.status.fragments;

import android.util.Log;
import android.view.View;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.dordatro.girl.attitude.status.adapter.MessageAdapter;

class FavoritesUiTask implements Runnable {
    final FavoritesFragment fragment;

    FavoritesUiTask(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.adapter = new MessageAdapter(fragment.getContext(), fragment.loadFavorites());
        // Checked after loadFavorites, so it reflects the data just read; with zero favorites both
        // the list and the swipe layout are hidden.
        if (fragment.dataSet.isEmpty()) {
            Log.i("getDataSet", " null");
            fragment.refreshLayout.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
        }
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();
        // Registers the list with the material pager helper again after the adapter swap.
        MaterialViewPagerHelper.registerRecyclerView(fragment.getContext(), fragment.recyclerView);
    }
}
