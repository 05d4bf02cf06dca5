// Stand-in for the ad service's ad.
package com.facebook.ads;

public interface a_2 {
    /** The placement id. */
    String a();
}
