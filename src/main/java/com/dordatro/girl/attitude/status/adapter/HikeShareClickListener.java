/*
 * Sends a message's text as a plain-text share intent limited to one fixed app package, and shows
 * a toast when that app is not installed.
 */
package com.dordatro.girl.attitude.status.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class HikeShareClickListener implements View.OnClickListener {
    final private MessageAdapter adapter;
    final private String text;

    HikeShareClickListener(MessageAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    public void onClick(View v) {
        Intent hikeShareIntent = new Intent(Intent.ACTION_SEND);
        hikeShareIntent.setType("text/plain");
        hikeShareIntent.setPackage("com.bsb.hike");
        // Concatenating with "" turns a null text into the string "null" rather than passing null.
        hikeShareIntent.putExtra(Intent.EXTRA_TEXT, "" + text);
        try {
            // With the package pinned, no chooser appears, and a missing app raises
            // ActivityNotFoundException.
            adapter.context.startActivity(hikeShareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.context, "Hike have not been installed.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
