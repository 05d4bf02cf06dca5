package com.dordatro.girl.attitude.status.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the new-messages broadcast and tells the callback. The callback is shared, so one set
 * on any instance reaches the instance that the manifest registers.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    private static DoneCallback callback;

    public void setCallback(DoneCallback callback) {
        ConnectivityReceiver.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        callback.onDone();
    }
}
