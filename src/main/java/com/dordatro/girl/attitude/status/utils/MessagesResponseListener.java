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
            ArrayList messages1 = new ArrayList();
            Log.d(response.toString(), response.toString());
            Message message ;
            JSONArray array = response.optJSONArray("Messages");
            int i = 0;
            int count = 0;
            while (i < array.length()) {
                JSONObject jsonObject = array.getJSONObject(i);
                message = new Message();
                message.setId(Integer.parseInt(jsonObject.optString("id").toString()));
                message.setContent(jsonObject.optString("contents").toString());
                message.setCreatedAt(jsonObject.optString("createdAt").toString());
                message.setCategory(jsonObject.optString("category").toString());
                Log.e("RESPONSE CATEGORY", "" + message.getCategory());
                message.setFavorite(false);
                message.setDownloaded(true);
                messages1.add(message);
                i++;
                count++;
            }
            dbHelper.insertMessages(messages1);
            Log.e("messages2", "SIZE" + messages1.size());
            Map messageMap = new HashMap();
            SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();

            if (messages1.size() != 0) {
                for (Message msgs : (ArrayList<Message>) messages1) {
                    Integer val = (Integer) messageMap.get(msgs.getCategory());
                    messageMap.put(msgs.getCategory(), (val == null) ? 1 : (1 + val));
                    editor.putInt(msgs.getCategory(), settings.getInt(msgs.getCategory(), 0) + (Integer) messageMap.get(msgs.getCategory()));
                }
                editor.putInt("newMessageCount", count);
                editor.commit();
                MessageLoader.saveAndPrintMap(messageMap);
                messages.addAll(messages1);
                progressDialog.dismiss();
                Intent localIntent = new Intent("com.dordatro.girl.attitude.status.android.action.broadcast");
                Bundle b = new Bundle();
                b.putString("send_data", "test");
                localIntent.putExtras(b);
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
            dbHelper.closeDatabase();
        }
    }

}
