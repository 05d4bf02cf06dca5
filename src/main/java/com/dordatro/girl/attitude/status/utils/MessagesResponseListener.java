/*
 * Handles a successful message fetch. Each element of the response's Messages array becomes a
 * Message, and the batch is stored through MessageDatabaseHelper. When anything arrived, it
 * updates per-category and total new-message counters in shared preferences, appends the batch to
 * the list MessageLoader returned, broadcasts an action intent and refreshes the view pager's
 * adapter. Every path dismisses the progress dialog and closes the helper's connection. Because
 * the messages list is shared with MessageLoader, that method's caller sees the new items appear
 * only after the response arrives.
 */
package com.dordatro.girl.attitude.status.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.Response;
import com.github.florent37.materialviewpager.MaterialViewPager;
import com.dordatro.girl.attitude.status.database.MessageDatabaseHelper;
import com.dordatro.girl.attitude.status.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MessagesResponseListener implements Response.Listener {
    final MessageDatabaseHelper dbHelper;
    final Context context;
    final ArrayList messages;
    final ProgressDialog progressDialog;
    final MaterialViewPager materialViewPager;

    MessagesResponseListener(MessageDatabaseHelper dbHelper,
                                    Context context,
                                    ArrayList messages,
                                    ProgressDialog progressDialog,
                                    MaterialViewPager materialViewPager) {
        this.dbHelper = dbHelper;
        this.context = context;
        this.messages = messages;
        this.progressDialog = progressDialog;
        this.materialViewPager = materialViewPager;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject response) {
        try {
            ArrayList newMessages = new ArrayList();
            Log.d(response.toString(), response.toString());
            Message message ;
            // optJSONArray yields null when the key is missing; array.length() then throws, and
            // the generic catch dismisses the dialog without storing anything.
            JSONArray array = response.optJSONArray("Messages");
            int i = 0;
            int count = 0;
            while (i < array.length()) {
                JSONObject jsonObject = array.getJSONObject(i);
                message = new Message();
                // Text fields use optString, so absent keys do not throw here, but an id that is
                // not a whole number makes parseInt throw and drops the whole batch before any
                // insert.
                message.setId(Integer.parseInt(jsonObject.optString("id")));
                message.setContent(jsonObject.optString("contents"));
                message.setCreatedAt(jsonObject.optString("createdAt"));
                message.setCategory(jsonObject.optString("category"));
                Log.e("RESPONSE CATEGORY", "" + message.getCategory());
                message.setFavorite(false);
                message.setDownloaded(true);
                newMessages.add(message);
                i++;
                count++;
            }
            dbHelper.insertMessages(newMessages);
            Log.e("messages2", "SIZE" + newMessages.size());
            Map messageMap = new HashMap();
            SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            if (newMessages.size() != 0) {
                // messageMap counts this batch per category, and editor writes the stored value
                // plus that running count. settings.getInt still returns the pre-commit value, so
                // each put overwrites the previous one. For example, with stored love=3 and two
                // love messages, the puts are 3+1=4 and then 3+2=5, leaving 5.
                for (Message newMessage : (ArrayList<Message>) newMessages) {
                    Integer val = (Integer) messageMap.get(newMessage.getCategory());
                    messageMap.put(newMessage.getCategory(), (val == null) ? 1 : (1 + val));
                    editor.putInt(newMessage.getCategory(), settings.getInt(newMessage.getCategory(), 0) + (Integer) messageMap.get(newMessage.getCategory()));
                }
                // Replaced rather than added to, holding this batch's size.
                editor.putInt("newMessageCount", count);
                editor.commit();
                MessageLoader.saveAndPrintMap(messageMap);
                messages.addAll(newMessages);
                progressDialog.dismiss();
                // Sent through the pager's context; receivers must register for this exact action
                // string to see it.
                Intent localIntent = new Intent("com.dordatro.girl.attitude.status.android.action.broadcast");
                Bundle extras = new Bundle();
                extras.putString("send_data", "test");
                localIntent.putExtras(extras);
                dbHelper.closeDatabase();
                materialViewPager.getContext().sendBroadcast(localIntent);
                materialViewPager.getViewPager().getAdapter().notifyDataSetChanged();
            } else {
                progressDialog.dismiss();
                dbHelper.closeDatabase();
            }
            Log.e("newMessageCount", "newMessageCount" + count);
        } catch (JSONException jsonException) {
            dbHelper.closeDatabase();
            progressDialog.dismiss();
            jsonException.printStackTrace();
        } catch (Exception e) {
            dbHelper.closeDatabase();
            progressDialog.dismiss();
            e.printStackTrace();
        } finally {
            // Extra calls do nothing thanks to closeDatabase's isOpen check, so the repeats in the
            // branches and here add no work.
            dbHelper.closeDatabase();
        }
    }

}
