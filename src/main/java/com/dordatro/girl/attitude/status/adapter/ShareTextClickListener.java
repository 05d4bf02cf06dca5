/*
 * Shares its text as plain text through the system chooser titled share_via, started from the
 * adapter's context. Unlike ShareClickListener, it shows no ad first, and the chooser carries the
 * send intent as its EXTRA_INTENT.
 */
package com.dordatro.girl.attitude.status.adapter;

import android.content.Intent;
import android.view.View;

import com.dordatro.girl.attitude.status.R;

class ShareTextClickListener implements View.OnClickListener {
    final private MessageAdapter adapter;
    final private String text;

    ShareTextClickListener(MessageAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        adapter.context.startActivity(Intent.createChooser(shareIntent, adapter.context.getString(R.string.share_via)));
    }
}
