package com.dordatro.girl.attitude.status.utils;

import com.a.a.a.n;
import com.a.a.x;
import com.a.a.y;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

final class AuthJsonRequest extends n {
    AuthJsonRequest(String url, JSONObject jsonObject, y responseListener, x errorListener) {
        super(url, jsonObject, responseListener, errorListener);
    }

    @Override
    public String p() {
        return "application/json";
    }

    @Override
    public Map i() {
        HashMap headers = new HashMap();
        headers.put("authorization", "Basic <BASIC_AUTH_CREDENTIALS>");
        return headers;
    }
}
