/*
 * Single-method callback reporting the boolean outcome of an operation.
 */
package com.dordatro.girl.attitude.status.utils;

public interface ResultCallback {
    public void onResult(final boolean result);
}
