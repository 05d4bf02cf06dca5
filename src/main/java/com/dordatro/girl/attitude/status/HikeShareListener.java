/*
 * Sends one message as plain text to the com.bsb.hike package through ACTION_SEND, after asking
 * MainActivity to show its interstitial ad.
 */
package com.dordatro.girl.attitude.status;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class HikeShareListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final String msg;

    HikeShareListener(MessageAdapter adapter, String msg) {
        this.adapter=adapter;
        this.msg=msg;
    }

    @Override
    public void onClick(View v) {
        try {
            ((MainActivity) adapter.context).showInterstitialAd();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.bsb.hike");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "" + msg);
            adapter.context.startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            // Shown when startActivity finds no app in that package to take the intent.
            Toast.makeText(adapter.context, "Hike have not been installed.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
