/*
 * Shares one message as plain text through an ACTION_SEND intent limited to the com.bsb.hike
 * package, showing the activity's interstitial ad first. MessageAdapter sets it on hikeIcon after
 * HikeShareListener, so this is the listener that ends up attached.
 */
package com.dordatro.girl.attitude.status;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class HikeShareAltListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final String msg;

    HikeShareAltListener(MessageAdapter adapter, String msg) {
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
            Toast.makeText(adapter.context, "Hike have not been installed.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
