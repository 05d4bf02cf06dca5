/*
 * Copies one message's text to the system clipboard when clicked and confirms with a short toast.
 * It uses the legacy text clipboard before API 11 and a ClipData clip from then on, reaching the
 * context through the adapter it was built with.
 */
package com.dordatro.girl.attitude.status.adapter;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CopyTextClickListener implements View.OnClickListener {
    final private MessageAdapter adapter;
    final private String text;

    CopyTextClickListener(MessageAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @SuppressWarnings("deprecation")
    public void onClick(View v) {
        try {
            // Below HONEYCOMB only the older text-based clipboard exists. Both branches show the
            // same toast, and only after the copy call returns.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                ((ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
                Toast.makeText(adapter.context, "Message Copied.", Toast.LENGTH_SHORT).show();
            } else {
                ((android.content.ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", text));
                Toast.makeText(adapter.context, "Message Copied.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
