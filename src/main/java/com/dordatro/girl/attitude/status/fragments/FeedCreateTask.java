package com.dordatro.girl.attitude.status.fragments;

import com.dordatro.girl.attitude.status.FeedAdapter;

class FeedCreateTask implements Runnable {

    FeedFragment feed;

    FeedCreateTask(FeedFragment feedFragment) {
        this.feed = feedFragment;
    }

    public void run() {
        // Needs interstitialAd and adLoader already set; loadItems may return an empty list.
        feed.feedAdapter = new FeedAdapter(feed.g(),feed.loadItems(), feed.interstitialAd,feed.adLoader);
    }
}
