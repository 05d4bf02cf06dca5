/*
 * Starts a fetch of messages newer than the latest stored one. It shows a spinner dialog, reads
 * the highest created_at and all stored messages from MessageDatabaseHelper, saves that timestamp
 * under lasttimestamp, and queues an authorized GET carrying it as created_at. The request runs
 * asynchronously, so the returned list first holds only stored messages. MessagesResponseListener
 * later appends fetched ones to that same list, and it or ErrorResponseListener dismisses the
 * dialog. saveAndPrintMap is how that listener publishes per-category counts through
 * MessageMapHolder.
 */
package com.dordatro.girl.attitude.status.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.github.florent37.materialviewpager.MaterialViewPager;
import com.dordatro.girl.attitude.status.database.MessageDatabaseHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class MessageLoader {

    public static ArrayList loadNewMessages(Context context, MaterialViewPager materialViewPager) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading new Messages");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        final MessageDatabaseHelper dbHelper = new MessageDatabaseHelper(context);
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        final ArrayList messages = new ArrayList();
        String lastCreatedAt = dbHelper.getLastCreatedAt();
        Log.e("******COUNT 2***", lastCreatedAt + " ");
        messages.addAll(dbHelper.getAllMessages());

        SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor  = settings.edit();
        editor.putString("lasttimestamp",lastCreatedAt);
        editor.apply();

        // The base URL comes from preferences with a fixed fallback; a last created_at of 1500
        // ends the URL in ?created_at=1500, and a null timestamp becomes the text null.
        String url = settings.getString("serverUrl", "http://203.0.113.10:8080") + "/MarathiSMS/api/v1/girlAttitudeStatus?created_at=" + lastCreatedAt;
        Log.e("******URL GET***", url);

        AuthJsonRequest request = new AuthJsonRequest(url, null,
                new MessagesResponseListener(dbHelper, context, messages, progressDialog, materialViewPager) , new ErrorResponseListener(progressDialog));
        requestQueue.add(request);

        return messages;
    }

    public static void saveAndPrintMap(Map messageMap) {
        // Keep the map in the shared holder
        MessageMapHolder.getInstance().setMap(messageMap);
        Iterator it = messageMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            Log.e("printMap", "Key : " + pairs.getKey() + " Value : " + pairs.getValue());
        }
    }
}
