// Stand-in for the ad service's native ads manager: a plain stand-in in which no ad ever fills.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Tells a listener that is set that there is no ad. */
    public void loadAds() {
        if (listener != null) {
            listener.onAdError(new AdError());
        }
    }

    /** None. */
    public InterstitialAd nextNativeAd() {
        return null;
    }
}
