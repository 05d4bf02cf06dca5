/*
 * Volley error handler for the message fetch: it dismisses the loading dialog it was given and
 * logs the error, with no retry or storage.
 */
package com.dordatro.girl.attitude.status.utils;

import android.app.ProgressDialog;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorResponseListener implements Response.ErrorListener {
    final ProgressDialog progressDialog;

    ErrorResponseListener(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        progressDialog.dismiss();
        Log.e("***SERVER ERRESPONSE***", volleyError.toString());
        Log.d(volleyError.getLocalizedMessage(), "Error");
    }
}
