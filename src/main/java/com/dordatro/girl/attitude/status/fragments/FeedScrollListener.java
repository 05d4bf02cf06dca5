/*
 * Tracks the visible item range of the feed and asks MainActivity for an interstitial when
 * scrolling reaches a new multiple of ten.
 */
package com.dordatro.girl.attitude.status.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dordatro.girl.attitude.status.MainActivity;

class FeedScrollListener extends RecyclerView.OnScrollListener {
   final FeedFragment feed;
    final LinearLayoutManager layoutManager;

   FeedScrollListener(FeedFragment feedFragment, LinearLayoutManager linearLayoutManager) {
      this.feed = feedFragment;
       this.layoutManager = linearLayoutManager;

   }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        feed.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
feed.lastVisibleItem   = layoutManager.findLastVisibleItemPosition();
        // show an interstitial once per every tenth item reached
        if (feed.lastVisibleItem%10 == 0 && feed.lastVisibleItem !=0) {
            // Example: reaching position 10 with a count of 0 shows an ad and stores 10; later
            // scrolls that still end at 10 show none, until 20 is reached or 10 comes back after
            // another multiple.
            if (feed.lastRequestedCount != feed.lastVisibleItem) {

                // Requires the list's context to be MainActivity, or the cast throws.
                MainActivity mainActivity = (MainActivity) feed.recyclerView.getContext();
                mainActivity.showInterstitialAd();
            }

            feed.lastRequestedCount = feed.lastVisibleItem;
        }
    }
}
