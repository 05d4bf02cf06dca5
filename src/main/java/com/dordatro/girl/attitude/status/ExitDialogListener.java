/*
 * Dialog button listener that, whichever button was pressed, finishes the activity and then calls
 * System.exit(0), ending the whole app process.
 */
package com.dordatro.girl.attitude.status;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
   MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
        System.exit(0);
    }
}
