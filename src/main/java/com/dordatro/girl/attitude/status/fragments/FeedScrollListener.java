package com.dordatro.girl.attitude.status.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ez;

import com.dordatro.girl.attitude.status.MainActivity;

class FeedScrollListener extends ez {
   final FeedFragment feed;
    final LinearLayoutManager layoutManager;

   FeedScrollListener(FeedFragment feedFragment, LinearLayoutManager linearLayoutManager) {
      this.feed = feedFragment;
       this.layoutManager = linearLayoutManager;

   }

    @Override
    public void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);
        feed.firstVisibleItem = layoutManager.E();
feed.lastVisibleItem   = layoutManager.n();
        // show an interstitial once per every tenth item reached
        if (feed.lastVisibleItem%10 == 0 && feed.lastVisibleItem !=0) {
            if (feed.lastRequestedCount != feed.lastVisibleItem) {

                // The RecyclerView context must be a MainActivity, or this cast throws.
                MainActivity mainActivity = (MainActivity) feed.recyclerView.getContext();
                mainActivity.showInterstitialAd();
            }

            feed.lastRequestedCount = feed.lastVisibleItem;
        }
    }
}
