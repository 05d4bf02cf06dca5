/*
 * Shows the eight message categories as a two-column grid of menu tiles, each with an icon, a
 * title and a count read from shared preferences. onCreateView fills categories in the same order
 * as the tiles, so a tile's position indexes its category key. onViewCreated sets up the grid, and
 * MenuClickListener handles taps by zeroing that category's count and moving the pager. onDone,
 * called through DoneCallback, rebuilds the grid when MessageMapHolder has a map.
 */
package com.dordatro.girl.attitude.status.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import yalantis.com.sidemenu.interfaces.ScreenShotable;

import com.github.florent37.materialviewpager.MaterialViewPager;
import com.github.florent37.materialviewpager.MaterialViewPagerHelper;
import com.github.florent37.materialviewpager.header.MaterialViewPagerHeaderDecorator;
import com.dordatro.girl.attitude.status.R;
import com.dordatro.girl.attitude.status.adapter.StatusAdapter;
import com.dordatro.girl.attitude.status.model.MenuItem2;
import com.dordatro.girl.attitude.status.utils.ConnectivityReceiver;
import com.dordatro.girl.attitude.status.utils.DoneCallback;
import com.dordatro.girl.attitude.status.utils.MessageMapHolder;
import com.dordatro.girl.attitude.status.utils.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.Map;

public class MainFragment extends Fragment implements ScreenShotable, DoneCallback {

    RecyclerView recyclerView;
    /**
     * The activity's pager, found in onViewCreated; its context opens the preferences, so both
     * menu builders need it set first.
     */
    MaterialViewPager viewPager;
    /**
     * Category keys in tile order; MenuClickListener uses a tile position to pick the preferences
     * key to reset.
     */
    ArrayList categories;
    /**
     * Replaced with a new adapter by onDone and MenuClickListener instead of being updated in
     * place.
     */
    RecyclerView.Adapter adapter;

    public MainFragment() {
    }

    public void takeScreenShot() {

    }

    public Bitmap getBitmap() {
        return null;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.categories = new ArrayList();
        // Hands this fragment as the DoneCallback of a new ConnectivityReceiver; the receiver is
        // not kept in a field.
        new ConnectivityReceiver().setCallback(this);
        // This order must match the tile order in buildMenuItems, index 0 through 7, or a tap
        // resets the wrong category's count.
        this.categories.add("cool");
        this.categories.add("desi");
        this.categories.add("killer");
        this.categories.add("royal");
        this.categories.add("happy");
        this.categories.add("missyou");
        this.categories.add("english");
        this.categories.add("favorite");
        return layoutInflater.inflate(R.layout.fragment_main_recyclerview, viewGroup, false);
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.mainRecyclerView);
        this.viewPager = (MaterialViewPager) getActivity().findViewById(R.id.materialViewPager);
        // Two columns, so the eight tiles fill four rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.addItemDecoration(new MaterialViewPagerHeaderDecorator());
        // Runs after viewPager is assigned above; buildMenuItems reads preferences through it.
        this.adapter = new StatusAdapter(getContext(), buildMenuItems());
        this.recyclerView.setAdapter(this.adapter);
        MaterialViewPagerHelper.registerRecyclerView(getContext(), this.recyclerView);

        // Taps reach MenuClickListener through RecyclerTouchListener rather than through the
        // adapter.
        this.recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), new MenuClickListener(this)));

    }


    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the eight tiles in category order, each count read from the preferences key named
     * like its category.
     */
    private ArrayList buildCountedMenuItems(final Map map) {
        ArrayList arrayList = new ArrayList();
        SharedPreferences sharedPreferences = this.viewPager.getContext().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        Log.e("MainMenuData", "getDataSet");
        // A key that was never written gives a count of 0, e.g. with no "cool" entry the first
        // tile shows 0.
        arrayList.add(0, new MenuItem2(R.drawable.cool, getResources().getString(R.string.cool), sharedPreferences.contains("cool") ? sharedPreferences.getInt("cool", 0) : 0));
        arrayList.add(1, new MenuItem2(R.drawable.desigirl, getResources().getString(R.string.desi), sharedPreferences.contains("desi") ? sharedPreferences.getInt("desi", 0) : 0));
        arrayList.add(2, new MenuItem2(R.drawable.killer, getResources().getString(R.string.killer), sharedPreferences.contains("killer") ? sharedPreferences.getInt("killer", 0) : 0));
        arrayList.add(3, new MenuItem2(R.drawable.royal, getResources().getString(R.string.royal), sharedPreferences.contains("royal") ? sharedPreferences.getInt("royal", 0) : 0));
        arrayList.add(4, new MenuItem2(R.drawable.happy, getResources().getString(R.string.happy), sharedPreferences.contains("happy") ? sharedPreferences.getInt("happy", 0) : 0));
        arrayList.add(5, new MenuItem2(R.drawable.missu, getResources().getString(R.string.missyou), sharedPreferences.contains("missyou") ? sharedPreferences.getInt("missyou", 0) : 0));
        arrayList.add(6, new MenuItem2(R.drawable.english, getResources().getString(R.string.english), sharedPreferences.contains("english") ? sharedPreferences.getInt("english", 0) : 0));
        arrayList.add(7, new MenuItem2(R.drawable.ic_favorite_checked, getResources().getString(R.string.favorite), sharedPreferences.contains("favorite") ? sharedPreferences.getInt("favorite", 0) : 0));

        return arrayList;
    }

    /**
     * Builds the same tile list as buildCountedMenuItems; it is used for the first bind and after
     * a tap resets a count.
     */
    final ArrayList buildMenuItems() {
        ArrayList arrayList = new ArrayList();
        SharedPreferences sharedPreferences = this.viewPager.getContext().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        Log.e("MainMenuData", "getDataSet");
        arrayList.add(0, new MenuItem2(R.drawable.cool, getResources().getString(R.string.cool), sharedPreferences.contains("cool") ? sharedPreferences.getInt("cool", 0) : 0));
        arrayList.add(1, new MenuItem2(R.drawable.desigirl, getResources().getString(R.string.desi), sharedPreferences.contains("desi") ? sharedPreferences.getInt("desi", 0) : 0));
        arrayList.add(2, new MenuItem2(R.drawable.killer, getResources().getString(R.string.killer), sharedPreferences.contains("killer") ? sharedPreferences.getInt("killer", 0) : 0));
        arrayList.add(3, new MenuItem2(R.drawable.royal, getResources().getString(R.string.royal), sharedPreferences.contains("royal") ? sharedPreferences.getInt("royal", 0) : 0));
        arrayList.add(4, new MenuItem2(R.drawable.happy, getResources().getString(R.string.happy), sharedPreferences.contains("happy") ? sharedPreferences.getInt("happy", 0) : 0));
        arrayList.add(5, new MenuItem2(R.drawable.missu, getResources().getString(R.string.missyou), sharedPreferences.contains("missyou") ? sharedPreferences.getInt("missyou", 0) : 0));
        arrayList.add(6, new MenuItem2(R.drawable.english, getResources().getString(R.string.english), sharedPreferences.contains("english") ? sharedPreferences.getInt("english", 0) : 0));
        // The favorite tile comes last at index 7, matching the last entry in categories.
        arrayList.add(7, new MenuItem2(R.drawable.ic_favorite_checked, getResources().getString(R.string.favorite), sharedPreferences.contains("favorite") ? sharedPreferences.getInt("favorite", 0) : 0));
        return arrayList;
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Rebuilds the menu with fresh counts only if the holder has a map and isAdded() is true; otherwise
     * nothing changes.
     */
    public void onDone() {

        Log.e("MainMenuData", "onCountChange");
        Map map = MessageMapHolder.getInstance().getMap();
        Log.e("MainMenuData", "getDataSet" + (map != null));
        if (map != null && isAdded()) {
            adapter = new StatusAdapter(getContext(), buildCountedMenuItems(map));
            recyclerView.setAdapter(adapter);
            // The list has a new adapter, so it is registered with the pager helper again before
            // the notify.
            MaterialViewPagerHelper.registerRecyclerView(getContext(), recyclerView);
            adapter.notifyDataSetChanged();
        }
    }
}
