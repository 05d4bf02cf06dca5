/*
 * Receives the tapped child view and its adapter position from RecyclerTouchListener.
 */
package com.dordatro.girl.attitude.status.utils;

import android.view.View;

public interface ItemClickListener {

    public void onItemClick(View childView, int position);
}
