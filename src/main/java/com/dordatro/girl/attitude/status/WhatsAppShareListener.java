/*
 * Shares one message as plain text through an ACTION_SEND intent limited to the com.whatsapp
 * package, showing the activity's interstitial ad first.
 */
package com.dordatro.girl.attitude.status;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class WhatsAppShareListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final String msg;

    WhatsAppShareListener(MessageAdapter adapter, String msg) {
        this.adapter=adapter;
        this.msg=msg;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.context).showInterstitialAd();
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");

            sendIntent.putExtra(Intent.EXTRA_TEXT, "" + msg);
            adapter.context.startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            // Shown when startActivity finds no app in that package for the intent.
            Toast.makeText(adapter.context, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
