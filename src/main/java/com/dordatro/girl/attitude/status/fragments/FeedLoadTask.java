/*
 * Rebuilds the feed's adapter from a fresh loadItems query with both ad loaders, attaches it to
 * the list and registers the list with the material pager helper again.
 */
package com.dordatro.girl.attitude.status.fragments;

import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.dordatro.girl.attitude.status.MessageAdapter;

class FeedLoadTask implements Runnable {
    final FeedFragment feed;

    FeedLoadTask(FeedFragment feedFragment) {
        this.feed = feedFragment;
    }

    public void run() {
        feed.feedAdapter = new MessageAdapter(feed.getContext(), feed.loadItems(), feed.interstitialAd, feed.adLoader);
        feed.recyclerView.setAdapter(feed.feedAdapter);
        MaterialViewPagerHelper.registerRecyclerView(feed.getContext(), feed.recyclerView);
    }
}
