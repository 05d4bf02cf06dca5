// Stand-in for the ad service's native ad view builder: an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class an {
    public static View a(Context context, aa ad, ao type) {
        return new View(context);
    }
}
