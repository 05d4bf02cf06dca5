package com.dordatro.girl.attitude.status.fragments;

import android.support.v4.widget.bz;

class FeedRefreshListener implements bz {

    FeedFragment feed;

    FeedRefreshListener(FeedFragment feedFragment) {
        this.feed = feedFragment;
    }

    /**
     * Starts the refresh action, then marks that a refresh was requested.
     */
    public void a() {
        feed.refreshFeed();
        feed.refreshRequested = true;
    }
}
