// Stand-in for the ad service's settings: test devices are not used by this stand-in.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
