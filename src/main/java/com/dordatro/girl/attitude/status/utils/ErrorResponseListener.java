package com.dordatro.girl.attitude.status.utils;

import android.app.ProgressDialog;
import android.util.Log;

import com.a.a.ad;
import com.a.a.x;

final class ErrorResponseListener implements x {
    final ProgressDialog progressDialog;

    ErrorResponseListener(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(ad volleyError) {
        progressDialog.dismiss();
        Log.e("***SERVER ERRESPONSE***", volleyError.toString());
        Log.d(volleyError.getLocalizedMessage(), "Error");
    }
}
