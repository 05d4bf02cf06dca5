/*
 * Supplies the MaterialViewPager header for each of the nine pages, in the same page order as
 * MainPagerAdapter. Page 0 uses a saved banner URL when one exists, and every other page gets a
 * fixed color and drawable. The home banner URL comes from SharedPreferences, where
 * BannerLoadListener saves it, and is cached on activity.bannerUrl. Pages 1 and 8 may also pop the
 * activity's interstitial ad as their header is requested, and pages outside 0 to 8 get null.
 */
package com.dordatro.girl.attitude.status;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.github.florent37.materialviewpager.MaterialViewPager;
import com.github.florent37.materialviewpager.header.HeaderDesign;

class HeaderDesignProvider implements MaterialViewPager.Listener {
    MainActivity activity;

    HeaderDesignProvider(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public HeaderDesign getHeaderDesign(int page) {
        SharedPreferences prefs;
        // page is the pager index: 0 is Home, 1 to 7 are the categories and 8 is Favorite, as in
        // MainPagerAdapter.getPageTitle.
        switch (page) {
            /*
			 * Home Category
			 */
            case 0:
                // Prefs are read again on every request for page 0, so a URL saved after startup
                // is picked up the next time this header is asked for.
                prefs = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                // With no saved key, activity.bannerUrl keeps its current value rather than being
                // cleared.
                if (prefs.contains("bannerUrl")) {
                    activity.bannerUrl = prefs.getString("bannerUrl", "");
                }
                // TextUtils.isEmpty is true for both null and "", so an empty imageUrl saved by
                // BannerLoadListener also falls back to the bundled drawable.
                if (TextUtils.isEmpty(activity.bannerUrl)) {
                    return HeaderDesign
                            .fromColorAndDrawable(activity.getResources().getColor(R.color.blue),
                                    activity.getResources().getDrawable(
                                            R.drawable.img_attitude));
                } else {
                    // Both branches return, so page 0 never falls through into the ad code of case
                    // 1.
                    return HeaderDesign
                            .fromColorAndUrl(activity.getResources().getColor(R.color.blue)
                                    , activity.bannerUrl);
                }


            /*
			 * Cool Category
			 */
            case 1:
                // interstitialAd.show() runs here and on page 8 only when the network is connected
                // and interstitialAd.isAdLoaded() returns true, and no other page calls it.
                if (activity.isNetworkConnected() && activity.interstitialAd.isAdLoaded()) {
                    Log.e("***ADS Fullscreen", "Loadeddd");
                    activity.interstitialAd.show();
                }
                Log.e("setMaterialVfiewP", "setMaterialViewPagerListener3");
                // The header is built and returned whether or not the ad was shown.
                return HeaderDesign
                        .fromColorAndDrawable(activity.getResources().getColor(R.color.green),
                                activity.getResources().getDrawable(R.drawable.img_cool));
            /*
			 * Desi Category
			 */
            case 2:
                Log.e("setMaterialVfiewP", "setMaterialViewPagerListener3");
                return HeaderDesign
                        .fromColorAndDrawable(activity.getResources().getColor(R.color.blue),
                                activity.getResources().getDrawable(R.drawable.img_desi));
            /*
			 * Killer Category
			 */
            case 3:
                Log.e("setMaterialViewP", "setMaterialViewPagerListener4");
                // Pages 3 to 7 share the cyan color and differ only in the drawable.
                return HeaderDesign
                        .fromColorAndDrawable(activity.getResources().getColor(R.color.cyan),
                                activity.getResources().getDrawable(R.drawable.img_killer));
            /*
			 * Royal Category
			 */
            case 4:
                Log.e("setMaterialViewP", "setMaterialViewPagerListener4");
                return HeaderDesign
                        .fromColorAndDrawable(activity.getResources().getColor(R.color.cyan),
                                activity.getResources().getDrawable(R.drawable.img_royal));
            /*
			 * Happy Category
			 */
            case 5:
                Log.e("setMaterialViewP", "setMaterialViewPagerListener4");
                return HeaderDesign
                        .fromColorAndDrawable(activity.getResources().getColor(R.color.cyan),
                                activity.getResources().getDrawable(R.drawable.img_happy));
            /*
			 * Miss You Category
			 */
            case 6:
                Log.e("setMaterialViewP", "setMaterialViewPagerListener4");
                return HeaderDesign
                        .fromColorAndDrawable(activity.getResources().getColor(R.color.cyan),
                                activity.getResources().getDrawable(R.drawable.img_missu));
            /*
			 * English Category
			 */
            case 7:
                Log.e("setMaterialViewP", "setMaterialViewPagerListener4");
                return HeaderDesign
                        .fromColorAndDrawable(activity.getResources().getColor(R.color.cyan),
                                activity.getResources().getDrawable(R.drawable.img_english));
            /*
			 * My Favorite
			 */
            case 8:
                if (activity.isNetworkConnected() && activity.interstitialAd.isAdLoaded()) {
                    Log.e("***ADS Fullscreen", "Loadeddd");
                    activity.interstitialAd.show();
                }
                Log.e("setMaterialViewP", "setMaterialViewPagerListener4");
                // The favorites page uses the heart icon drawable in place of a category image.
                return HeaderDesign
                        .fromColorAndDrawable(activity.getResources().getColor(R.color.red),
                                activity.getResources().getDrawable(R.drawable.ic_favorite2));
            default:
                break;
        }
        // Reached only from the default case, so pages outside 0 to 8 get no header design.
        return null;
    }
}
