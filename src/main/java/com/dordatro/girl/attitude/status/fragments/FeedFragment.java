/*
 * Shows the messages of one category, named by the query string, in a list with native and
 * interstitial ads. onViewCreated starts the ad loaders, then FeedCreateTask builds the
 * MessageAdapter from loadItems, and the adapter is attached and registered with the material
 * pager. A swipe calls refreshFeed through FeedRefreshListener, which clicks the activity's
 * refresh action and has FeedRefreshStopTask end the spinner 2000 ms later. FeedScrollListener
 * writes the visible range and lastRequestedCount back into this fragment to pace interstitials,
 * and reloadOnUiThread rebuilds the adapter through FeedLoadTask.
 */
package com.dordatro.girl.attitude.status.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import yalantis.com.sidemenu.interfaces.ScreenShotable;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdsManager;
import com.github.florent37.materialviewpager.MaterialViewPager;
import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.github.florent37.materialviewpager.header.MaterialViewPagerHeaderDecorator;
import com.dordatro.girl.attitude.status.MessageAdapter;
import com.dordatro.girl.attitude.status.R;
import com.dordatro.girl.attitude.status.database.MessageDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Feed for one category: messages matching the query, shown through MessageAdapter with ads.
 */
public class FeedFragment extends Fragment implements ScreenShotable, NativeAdsManager.Listener {

    public static HashMap sharedCache = new HashMap();
    boolean refreshRequested = false;
    /**
     * Created and loaded in onViewCreated, then passed into each MessageAdapter built by the task
     * classes.
     */
    InterstitialAd interstitialAd;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Asks for 5 native ads; onAdsLoaded rebinds the list once they arrive.
     */
    NativeAdsManager adLoader;
    MessageAdapter feedAdapter;
    RecyclerView recyclerView;
    private List loadedItems = new ArrayList();

    /**
     * Written by FeedScrollListener on every scroll event.
     */
    int firstVisibleItem,lastVisibleItem;

    SwipeRefreshLayout refreshLayout;
    /**
     * The last tenth-item position FeedScrollListener handled, so staying on one position does not
     * show an ad twice in a row; reset to 0 in onViewCreated.
     */
    int lastRequestedCount = 0;

    public int selectedIndex = -1;
    public int pendingIndex = -1;

    private String query;

    private MaterialViewPager viewPager;
    public FeedFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void takeScreenShot() {
    }

    @Override
    public Bitmap getBitmap() {
        return null;
    }


    /**
     * Needs the activity to show an ActionMenuItemView with id action_refresh; the stop task is
     * posted only after the click returns.
     */
    final void refreshFeed() {
        ((ActionMenuItemView) getActivity().findViewById(R.id.action_refresh)).performClick();
        new Handler().postDelayed(new FeedRefreshStopTask(this), 2000);

    }

    final ArrayList loadItems() {
        ArrayList arrayList = new ArrayList();
        // A null or empty query gives an empty list without opening the database.
        if (getQuery() != null && !getQuery().isEmpty()) {
            MessageDatabaseHelper db = new MessageDatabaseHelper(getContext());
            // Turns the query into the category key, e.g. "Miss You" becomes "missyou".
            arrayList.addAll(db.getMessagesByCategory(getQuery().toLowerCase().replaceAll("\\s", "").toLowerCase()));
            db.closeDatabase();
        }
        return arrayList;
    }

    /**
     * The query comes from title, which must not be null.
     */
    public static FeedFragment newInstance(CharSequence title) {
        FeedFragment fragment = new FeedFragment();
        fragment.setQuery(title.toString());
        Log.e("RecyclerViewFragment", "newInstance");
        return fragment;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void reloadOnUiThread() {
        try {
            // Activity.runOnUiThread runs the task at once when already on the UI thread; if the
            // fragment is detached, getActivity() is null and the exception is caught.
            getActivity().runOnUiThread(new FeedLoadTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getQuery() {
        return this.query;
    }


    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Log.e("onCreateView", "onCreateView");
        return layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
    }

    @Override
    public void onAdsLoaded() {
        // Native ads can arrive after the list is bound; notifying makes the rows rebind with
        // them. feedAdapter is set in onViewCreated before loadAds is called.
        feedAdapter.notifyDataSetChanged();
    }

    public void onAdError(AdError adError) {
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Log.e("onViewCreated", "onViewCreated");
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        viewPager = (MaterialViewPager) getActivity().findViewById(R.id.materialViewPager);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Temporary adapter: FeedCreateTask replaces feedAdapter before the setAdapter call
        // further down.
        feedAdapter = new MessageAdapter(recyclerView, getContext());


        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_main_swipe_refresh_layout);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        adLoader = new NativeAdsManager(getActivity(), "YOUR_PLACEMENT_ID", 5);
        adLoader.setListener(this);
        adLoader.loadAds();

        // Starts interstitial pacing afresh each time the view is built.
        lastRequestedCount = 0;


        interstitialAd = new InterstitialAd(getActivity(), "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();

        // Replaces the manager set above; this is the one FeedScrollListener reads positions from.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Called on the UI thread, so the task runs immediately and feedAdapter holds the
        // data-backed adapter when setAdapter runs below.
        getActivity().runOnUiThread(new FeedCreateTask(this));
        refreshLayout.setOnRefreshListener(new FeedRefreshListener(this));
        refreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
        recyclerView.addItemDecoration(new MaterialViewPagerHeaderDecorator());
        recyclerView.setAdapter(feedAdapter);
        MaterialViewPagerHelper.registerRecyclerView(getContext(), recyclerView);
        // Cast to LinearLayoutManager because the scroll listener needs
        // findFirstVisibleItemPosition and findLastVisibleItemPosition.
        LinearLayoutManager attachedLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new FeedScrollListener(this, attachedLayoutManager));
    }

}
