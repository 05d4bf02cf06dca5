// Stand-in for the ad service's ad listener.
package com.facebook.ads;

public interface i {
    void a(a_2 ad);

    void a(a_2 ad, h error);

    void b(a_2 ad);
}
