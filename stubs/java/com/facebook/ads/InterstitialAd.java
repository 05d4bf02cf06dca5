// Stand-in for the ad service's full-screen (interstitial) ad: a plain stand-in in which no ad ever fills.
// The app also takes the native ads manager's next ad as this type and registers its rendered view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    /** Never: no ad fills. */
    public boolean isAdLoaded() {
        return false;
    }

    /** There is nothing to show. */
    public void show() {
    }

    /** No ad fills. */
    public void loadAd() {
    }

    public void registerViewForInteraction(View view) {
    }
}
