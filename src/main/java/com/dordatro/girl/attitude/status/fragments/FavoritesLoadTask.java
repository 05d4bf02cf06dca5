package com.dordatro.girl.attitude.status.fragments;

import com.dordatro.girl.attitude.status.adapter.MessageAdapter;

class FavoritesLoadTask implements Runnable {
    final FavoritesFragment fragment;

    FavoritesLoadTask(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs 2000 ms after a swipe. It swaps in an adapter over fresh favorites, notifies it and
     * stops the spinner, unless the fragment has left its activity by then.
     */
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.adapter = new MessageAdapter(fragment.getContext(), fragment.loadFavorites());
        fragment.recyclerView.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();
        fragment.refreshLayout.setRefreshing(false);
    }
}
