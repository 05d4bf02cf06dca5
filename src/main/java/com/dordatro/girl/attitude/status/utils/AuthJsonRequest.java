/*
 * Volley JSON object request that sends each call with a fixed Basic authorization header and
 * reports an application/json body type.
 */
package com.dordatro.girl.attitude.status.utils;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class AuthJsonRequest extends JsonObjectRequest {
    AuthJsonRequest(String url, JSONObject jsonObject, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(url, jsonObject, responseListener, errorListener);
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }

    @Override
    public Map getHeaders() {
        // Builds a fresh map on each call holding only the authorization header, which is the full
        // header set this request supplies.
        HashMap headers = new HashMap();
        headers.put("authorization", "Basic <BASIC_AUTH_CREDENTIALS>");
        return headers;
    }
}
