/*
 * Ends the feed's swipe spinner; refreshFeed posts it to run 2000 ms after a swipe.
 */
package com.dordatro.girl.attitude.status.fragments;

class FeedRefreshStopTask implements Runnable {

    FeedFragment feed;

    FeedRefreshStopTask(FeedFragment feedFragment) {
        this.feed = feedFragment;
    }

    public void run() {
        feed.refreshLayout.setRefreshing(false);
    }
}
