/*
 * Handles a network JSON response that carries a banner image URL. loadBanner writes the URL into
 * slot 0 of the shared holder array and shows it on page 0 of the activity's pager header. It then
 * saves the URL under "bannerUrl" in "MyPrefsFile", where HeaderDesignProvider reads it back for
 * page 0.
 */
package com.dordatro.girl.attitude.status;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class BannerLoadListener implements Response.Listener {
  MainActivity activity;
  String[] bannerUrlHolder;

  BannerLoadListener(MainActivity activity, String[] bannerUrlHolder) {
    this.activity=activity;
    this.bannerUrlHolder=bannerUrlHolder;
  }

  @Override
  public void onResponse(Object jsonObject) {
    // The response must be a JSONObject, since the cast happens here, outside the try in
    // loadBanner.
    loadBanner((JSONObject) jsonObject);
  }

  public void loadBanner(JSONObject jsonObject) {
    try {
      Log.e("BannerImage11", "" + jsonObject);

      // Without a Banner object bannerJson is null, the next line throws, the catch only prints
      // it, and nothing is stored.
      JSONObject bannerJson = jsonObject.optJSONObject("Banner");
      bannerUrlHolder[0] = bannerJson.optString("imageUrl");
      SharedPreferences prefs = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
      activity.viewPager.setImageUrl(bannerUrlHolder[0], 0);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("bannerUrl", bannerUrlHolder[0]);
      editor.commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
