// Stand-in for the ad service's native ads manager: a plain stand-in in which no ad ever fills.
package com.facebook.ads;

import android.content.Context;

public class aq {
    private at listener;

    public aq(Context context, String placementId, int count) {
    }

    public void a(at listener) {
        this.listener = listener;
    }

    /** Load: tells a listener that is set that there is no ad. */
    public void a() {
        if (listener != null) {
            listener.a(new h());
        }
    }

    /** The next ad: none. */
    public aa b() {
        return null;
    }
}
