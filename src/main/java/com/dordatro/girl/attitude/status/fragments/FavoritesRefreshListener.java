package com.dordatro.girl.attitude.status.fragments;

import android.support.v4.widget.bz;

class FavoritesRefreshListener implements bz {
    final FavoritesFragment fragment;

    FavoritesRefreshListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Forwards the swipe gesture to updateEmptyState, which schedules the delayed reload.
     */
    public void a() {
        fragment.updateEmptyState();
    }
}
