/*
 * Builds the feed's MessageAdapter over the category's messages plus the interstitial and native
 * ad loaders, and stores it in feedAdapter without attaching it.
 */
package com.dordatro.girl.attitude.status.fragments;

import com.dordatro.girl.attitude.status.MessageAdapter;

class FeedCreateTask implements Runnable {

    FeedFragment feed;

    FeedCreateTask(FeedFragment feedFragment) {
        this.feed = feedFragment;
    }

    public void run() {
        feed.feedAdapter = new MessageAdapter(feed.getContext(),feed.loadItems(), feed.interstitialAd,feed.adLoader);
    }
}
