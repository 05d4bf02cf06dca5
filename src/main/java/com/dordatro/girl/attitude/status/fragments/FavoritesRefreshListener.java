/*
 * Forwards a swipe-to-refresh on the favorites list to updateEmptyState, which schedules the
 * delayed reload.
 */
package com.dordatro.girl.attitude.status.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class FavoritesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FavoritesFragment fragment;

    FavoritesRefreshListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public void onRefresh() {
        fragment.updateEmptyState();
    }
}
