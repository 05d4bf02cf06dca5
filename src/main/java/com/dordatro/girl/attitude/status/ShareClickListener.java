/*
 * Shares one message as plain text, first showing the activity's interstitial ad when it is loaded
 * and then opening the share_via chooser. The adapter's context must be the MainActivity, or the
 * cast in onClick fails.
 */
package com.dordatro.girl.attitude.status;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final String msg;

    ShareClickListener(MessageAdapter adapter, String msg) {
        this.adapter=adapter;
        this.msg=msg;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showInterstitialAd();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        adapter.context.startActivity(Intent.createChooser(sendIntent, adapter.context.getString(R.string.share_via)));
    }
}
