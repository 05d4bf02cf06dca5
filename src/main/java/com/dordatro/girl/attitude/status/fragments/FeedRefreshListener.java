/*
 * On a swipe, starts the fragment's refresh through its activity action, then sets
 * refreshRequested to true.
 */
package com.dordatro.girl.attitude.status.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    FeedFragment feed;

    FeedRefreshListener(FeedFragment feedFragment) {
        this.feed = feedFragment;
    }

    public void onRefresh() {
        feed.refreshFeed();
        feed.refreshRequested = true;
    }
}
