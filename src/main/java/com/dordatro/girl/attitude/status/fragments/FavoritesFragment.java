/*
 * Shows the messages the database marks as favorite in a vertical list, or an empty-state text
 * when there are none. onViewCreated binds the views and calls reloadOnUiThread, which runs
 * FavoritesUiTask to load favorites into dataSet, build a MessageAdapter over it and choose which
 * views are visible. A swipe goes through FavoritesRefreshListener to updateEmptyState, which
 * schedules FavoritesLoadTask 2000 ms later to reload and stop the spinner. dataSet, adapter and
 * the view fields are shared with these helper classes, which read and replace them directly.
 */
package com.dordatro.girl.attitude.status.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import yalantis.com.sidemenu.interfaces.ScreenShotable;

import com.github.florent37.materialviewpager.header.MaterialViewPagerHeaderDecorator;
import com.dordatro.girl.attitude.status.R;
import com.dordatro.girl.attitude.status.database.MessageDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends Fragment implements ScreenShotable {

    /**
     * Favorites from the last loadFavorites call, cleared and refilled in place on each load;
     * FavoritesUiTask reads it to choose between the list and the empty text.
     */
    final ArrayList dataSet = new ArrayList();
    private List tempList = new ArrayList();
    SwipeRefreshLayout refreshLayout;
    /**
     * Set to FAV by newInstance and passed to the database helper inside loadFavorites.
     */
    private String category;
    RecyclerView recyclerView;
    TextView emptyView;
    /**
     * Replaced with a new MessageAdapter by FavoritesUiTask and FavoritesLoadTask on each load, so
     * it is null until the first load runs.
     */
    RecyclerView.Adapter adapter;

    public FavoritesFragment() {
    }

    public String getCategory() {
        return this.category;
    }

    public void onResume() {
        super.onResume();
        Log.e("00000res", "000000");
    }

    public void takeScreenShot() {
        Log.e("takeScreenShot", "frag000000");
    }

    public Bitmap getBitmap() {
        return null;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Log.e("onCreateView", "onCreateView");
        return layoutInflater.inflate(R.layout.fragment_favorite_recyclerview, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Log.e("onViewCreated", "onViewCreated");
        recyclerView = (RecyclerView) view.findViewById(R.id.favoriteRecyclerView);
        emptyView = (TextView) view.findViewById(R.id.empty_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_fav_swipe_refresh_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        refreshLayout.setOnRefreshListener(new FavoritesRefreshListener(this));
        refreshLayout.setColorSchemeResources(R.color.orange, R.color.green, R.color.blue);
        recyclerView.addItemDecoration(new MaterialViewPagerHeaderDecorator());
        // On first creation adapter is still null here; the reload below installs the real one.
        // This runs on the UI thread, so runOnUiThread runs the task at once and the list is
        // filled before this method returns.
        recyclerView.setAdapter(adapter);
        reloadOnUiThread();
    }

    public void reloadOnUiThread() {
        Log.i("updateViewFAVE", " Clicked on Item onResume");
        try {
            // Once the fragment is detached, getActivity() is null; the resulting exception is
            // caught and printed, and no reload happens.
            getActivity().runOnUiThread(new FavoritesUiTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPause() {
        super.onPause();
        Log.i("onPauseonPause", " Clicked on Item onResume");
    }

    public void setCategory(String category) {
        this.category = category;
    }

    final ArrayList loadFavorites() {
        // Clearing first keeps a repeat call from adding the same favorites twice; the same list
        // object is then returned and handed to the adapter.
        dataSet.clear();
        String restoredText = getContext().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("dbFilePath", null);
        Log.e("restoredText", "ressssssssssssstoredText" + restoredText);
        MessageDatabaseHelper db = new MessageDatabaseHelper(getContext());
        Log.e("******COUNT 2***", db.getLastCreatedAtForCategory(getCategory()) + " ");
        dataSet.addAll(db.getFavoriteMessages());
        // The helper is created and closed within each call, so no database helper stays open
        // between loads.
        db.closeDatabase();

        return dataSet;
    }

    void updateEmptyState() {
        try {
            // The reload is only scheduled here. The visibility check below uses dataSet as it
            // stood before that reload, and FavoritesLoadTask does not change visibility.
            new Handler().postDelayed(new FavoritesLoadTask(this), 2000);
            if (dataSet.size() == 0) {
                Log.i("getDataSet", " null");
                refreshLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FavoritesFragment newInstance(CharSequence title) {
        FavoritesFragment fragment = new FavoritesFragment();
        // Every instance gets the fixed category FAV.
        fragment.setCategory("FAV");
        return fragment;
    }


}
