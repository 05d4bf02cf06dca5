/*
 * Single-method callback signalling completion, carrying no result.
 */
package com.dordatro.girl.attitude.status.utils;

public interface DoneCallback {
    public void onDone();
}
