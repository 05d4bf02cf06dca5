/*
 * Dialog button listener that ignores which button was pressed and always calls
 * activity.rateApp().
 */
package com.dordatro.girl.attitude.status;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    MainActivity activity;

    ConfirmDialogListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.rateApp();
    }
}
