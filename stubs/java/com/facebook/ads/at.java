// Stand-in for the ad service's native ads manager listener.
package com.facebook.ads;

public interface at {
    void a();

    void a(h error);
}
