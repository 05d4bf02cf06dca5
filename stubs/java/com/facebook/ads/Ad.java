// Stand-in for the ad service's ad.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
