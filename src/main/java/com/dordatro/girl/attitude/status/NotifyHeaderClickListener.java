/*
 * Click listener that asks the activity's view pager to refresh its header, and it holds only the
 * activity and keeps no other state.
 */
package com.dordatro.girl.attitude.status;

import android.util.Log;
import android.view.View;

class NotifyHeaderClickListener implements View.OnClickListener {
    MainActivity activity;

    NotifyHeaderClickListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Every header click calls activity.viewPager.notifyHeaderChanged() and then only logs.
        activity.viewPager.notifyHeaderChanged();
        Log.e("notifyHeaderChanged", "notifyHeaderChanged");
    }
}
