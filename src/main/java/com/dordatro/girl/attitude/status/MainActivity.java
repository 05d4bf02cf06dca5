/*
 * Starts the app by saving the files directory to preferences and preparing the message database.
 * It then wires the pager, its header, the side drawer and the FAB, and asks the server for a
 * banner image. The toolbar's refresh item loads new messages into the pager, and back opens a
 * dialog offering to exit or to rate the app. The share listener calls showInterstitialAd, and the
 * tests read the package-private fields directly.
 */
package com.dordatro.girl.attitude.status;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import yalantis.com.sidemenu.SideMenu;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dordatro.girl.attitude.status.database.MessageDatabaseHelper;
import com.dordatro.girl.attitude.status.utils.MessageLoader;
import com.facebook.ads.InterstitialAd;
import com.github.florent37.materialviewpager.MaterialViewPager;

/**
 * The start: prepares the database, then shows the pager of pages under the toolbar, with the
 * side drawer and its FAB.
 */
public class MainActivity extends AppCompatActivity {
    MaterialViewPager viewPager;
    DrawerLayout drawerLayout;
    LinearLayout leftDrawer;
    SideMenu drawerMenu;
    /**
     * Loaded once in onCreate; showInterstitialAd shows it only after loading has finished.
     */
    InterstitialAd interstitialAd;
    String bannerUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MessageDatabaseHelper reads the database's directory from here.
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        // commit writes synchronously, so the path is stored before prepareDatabase looks for it
        // on the next line.
        prefs.edit().putString("dbFilePath", getFilesDir().getPath()).commit();
        // Creates MessageManager.db in that directory; as RulesTest shows, an existing database
        // whose dbVersion is below 1 is replaced by an empty one.
        new MessageDatabaseHelper(this).prepareDatabase();

        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        leftDrawer = (LinearLayout) findViewById(R.id.left_drawer);
        viewPager = (MaterialViewPager) findViewById(R.id.materialViewPager);

        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        interstitialAd.loadAd();

        // The adapter supplies nine pages, with Home first and Favorite last at index 8.
        viewPager.getViewPager().setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        // Gives each page its header colour and image; on Home this is the server banner if one
        // arrived, else a bundled image.
        viewPager.setMaterialViewPagerListener(new HeaderDesignProvider(this));
        viewPager.getHeader().setOnClickListener(new NotifyHeaderClickListener(this));

        DrawerToggle drawerToggle = new DrawerToggle(this, this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Fills leftDrawer with one entry per page; choosing an entry selects that pager page.
        drawerMenu = new SideMenu(leftDrawer, drawerLayout, viewPager.getViewPager());
        findViewById(R.id.fab).setOnClickListener(new FabClickListener(this));

        // The base address comes from the serverUrl preference, so the tests can point it at their
        // own server.
        String bannerRequestUrl = prefs.getString("serverUrl", "http://203.0.113.10:8080") + "/MarathiSMS/api/v1/banner";
        // A null body makes this a GET; with no error listener, a failed request is dropped and
        // Home keeps its bundled header.
        Volley.newRequestQueue(this).add(new JsonObjectRequest(bannerRequestUrl, null,
                new BannerLoadListener(this, new String[1]), null));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            MessageLoader.loadNewMessages(this, viewPager);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish: the positive button exits, and the negative one opens the
        // store page for rating.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.exit, new ExitDialogListener(this))
                .setNegativeButton(R.string.rate, new ConfirmDialogListener(this))
                .show();
    }

    boolean isNetworkConnected() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    void rateApp() {
        try {
            // The market scheme opens the store app; if no app handles it, startActivity throws
            // and the web page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void showInterstitialAd() {
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }
}
