// Stand-in for the ad service's native ad view sizes.
package com.facebook.ads;

public enum ao {
    HEIGHT_120
}
