package com.dordatro.girl.attitude.status;

import android.support.v4.view.GravityCompat;
import android.view.View;

class FabClickListener implements View.OnClickListener {
   final MainActivity activity;

    FabClickListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // The click goes straight to activity.drawerLayout.openDrawer(), and this listener keeps no state.
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
