// Stand-in for the ad service's native ad view builder: an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public enum Type {
        HEIGHT_120
    }

    public static View render(Context context, InterstitialAd ad, Type type) {
        return new View(context);
    }
}
