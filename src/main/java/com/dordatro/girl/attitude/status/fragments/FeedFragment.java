package com.dordatro.girl.attitude.status.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.eu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a.a.a.b.b;

import com.facebook.ads.aa;
import com.facebook.ads.aq;
import com.facebook.ads.at;
import com.github.florent37.materialviewpager.MaterialViewPager;
import com.github.florent37.materialviewpager.q;
import com.dordatro.girl.attitude.status.FeedAdapter;
import com.dordatro.girl.attitude.status.R;
import com.dordatro.girl.attitude.status.database.MessageDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Feed for one category: messages matching the query, shown through FeedAdapter with ads.
 */
public class FeedFragment extends Fragment implements b, at {

    public static HashMap sharedCache = new HashMap();
    boolean refreshRequested = false;
    aa interstitialAd;
    eu layoutManager;
    aq adLoader;
    FeedAdapter feedAdapter;
    RecyclerView recyclerView;
    private List loadedItems = new ArrayList();

    /**
     * Updated by FeedScrollListener on every scroll.
     */
    int firstVisibleItem,lastVisibleItem;

    SwipeRefreshLayout refreshLayout;
    /**
     * Last tenth-item position at which an interstitial was requested; 0 means none yet.
     */
    int lastRequestedCount = 0;

    public int selectedIndex = -1;
    public int pendingIndex = -1;

    private String query;

    private MaterialViewPager viewPager;
    public FeedFragment() {
    }

    @Override
    public void f_() {
        super.f_();
    }

    @Override
    public void q() {
        super.q();
    }

    @Override
    public void L() {
    }

    @Override
    public Bitmap M() {
        return null;
    }


    /**
     * Triggers the activity's refresh action and stops the spinner after 2000 ms, whatever that
     * action does.
     */
    final void refreshFeed() {
        ((ActionMenuItemView) h().findViewById(R.id.action_refresh)).performClick();
        new Handler().postDelayed(new FeedRefreshStopTask(this), 2000);

    }

    /**
     * Returns an empty list when the query is null or empty. The query is lowercased with all
     * whitespace removed, so "Miss You" looks up "missyou".
     */
    final ArrayList loadItems() {
        ArrayList arrayList = new ArrayList();
        if (getQuery() != null && !getQuery().isEmpty()) {
            MessageDatabaseHelper db = new MessageDatabaseHelper(g());
            arrayList.addAll(db.getMessagesByCategory(getQuery().toLowerCase().replaceAll("\\s", "").toLowerCase()));
            db.closeDatabase();
        }
        return arrayList;
    }

    /**
     * The query comes from charSequence, which must not be null.
     */
    public static FeedFragment newInstance(CharSequence charSequence) {
        FeedFragment recyclerViewFragment = new FeedFragment();
        recyclerViewFragment.setQuery(charSequence.toString());
        Log.e("RecyclerViewFragment", "newInstance");
        return recyclerViewFragment;
    }

    public void setQuery(String str) {
        this.query = str;
    }

    public void reloadOnUiThread() {
        try {
            h().runOnUiThread(new FeedLoadTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getQuery() {
        return this.query;
    }


    public void e(Bundle bundle) {
        super.e(bundle);
    }

    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Log.e("onCreateView", "onCreateView");
        return layoutInflater.inflate(R.layout.fragment_recyclerview, viewGroup, false);
    }

    @Override
    public void a() {
        feedAdapter.c();
    }

    /**
     * Ad errors are ignored.
     */
    public void a(com.facebook.ads.h adError) {
    }

    public void a(View view, Bundle bundle) {
        super.a(view, bundle);
        Log.e("onViewCreated", "onViewCreated");
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        viewPager = (MaterialViewPager) h().findViewById(R.id.materialViewPager);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(g());
        recyclerView.a(linearLayoutManager);

        // Replaced by the adapter from FeedCreateTask below, before any adapter is attached.
        feedAdapter = new FeedAdapter(recyclerView, g());


        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_main_swipe_refresh_layout);

        com.facebook.ads.j.a("YOUR_TEST_DEVICE_HASH");

        // The ad objects must exist before FeedCreateTask runs, because it passes them into the
        // new adapter.
        adLoader = new aq(h(), "YOUR_PLACEMENT_ID", 5);
        adLoader.a(this);
        adLoader.a();

        // Resets interstitial counting for this view.
        lastRequestedCount = 0;


        interstitialAd = new aa(h(), "YOUR_PLACEMENT_ID");
        interstitialAd.c();

        layoutManager = new LinearLayoutManager(h());
        recyclerView.a(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Activity.runOnUiThread runs the task at once when already on the UI thread. feedAdapter
        // is then replaced before it is attached.
        h().runOnUiThread(new FeedCreateTask(FeedFragment.this));
        refreshLayout.a(new FeedRefreshListener(FeedFragment.this));
        refreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
        recyclerView.a(new com.github.florent37.materialviewpager.header.b());
        recyclerView.a(feedAdapter);
        q.a(g(), recyclerView);
        // The layout manager attached last; the scroll listener reads visible positions from it.
        LinearLayoutManager linearLayoutManager1 = (LinearLayoutManager) recyclerView.c();

        recyclerView.a(new FeedScrollListener(FeedFragment.this,linearLayoutManager1));
    }

}
