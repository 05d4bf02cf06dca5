/*
 * Sends its text straight to one app's package without a chooser, and shows a toast when that
 * package cannot take it.
 */
package com.dordatro.girl.attitude.status.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class WhatsAppClickListener implements View.OnClickListener {
    final private MessageAdapter adapter;
    final private String text;

    WhatsAppClickListener(MessageAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    public void onClick(View v) {
        Intent whatsAppIntent = new Intent(Intent.ACTION_SEND);
        whatsAppIntent.setType("text/plain");
        // With the package fixed, startActivity throws ActivityNotFoundException when no matching
        // activity is installed; the catch below handles it.
        whatsAppIntent.setPackage("com.whatsapp");
        // "" + text turns a null text into the string "null".
        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "" + text);
        try {
            adapter.context.startActivity(whatsAppIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
