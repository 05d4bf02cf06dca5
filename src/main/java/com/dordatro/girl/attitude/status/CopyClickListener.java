/*
 * Copies one message's text to the clipboard when clicked, then confirms with a toast, after first
 * asking the host MainActivity to show an interstitial ad.
 */
package com.dordatro.girl.attitude.status;

import android.content.ClipData;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CopyClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final String msg;

    CopyClickListener(MessageAdapter adapter, String msg) {
        this.adapter=adapter;
        this.msg=msg;
    }

    /**
     * adapter.context must be a MainActivity, because the cast runs before the try.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showInterstitialAd();
        // Below Honeycomb only the older text clipboard API is used, and from Honeycomb on the
        // text goes in as a plain-text ClipData. Both paths show the same toast, and any exception
        // is printed instead of shown.
        try {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboard = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(msg);
                Toast.makeText(adapter.context, "Message Copied.", Toast.LENGTH_SHORT).show();
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", msg);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(adapter.context, "Message Copied.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
