// Stand-in for the ad service's full-screen (interstitial) ad: a plain stand-in in which no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class aa {
    public aa(Context context, String placementId) {
    }

    /** Is the ad loaded? Never: no ad fills. */
    public boolean a() {
        return false;
    }

    /** Show: there is nothing to show. */
    public void b() {
    }

    /** Load: no ad fills. */
    public void c() {
    }

    /** Register the ad's view. */
    public void a(View view) {
    }
}
