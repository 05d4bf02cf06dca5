/*
 * Holds one ad row for MessageAdapter. The constructor finds adContainer in the inflated row, and
 * onBindViewHolder later clears that container and adds the rendered native ad view.
 */
package com.dordatro.girl.attitude.status;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * View Holder class for Native AD
 */
public class AdViewHolder extends RecyclerView.ViewHolder {
    final MessageAdapter adapter;
    protected LinearLayout adContainer;

    public AdViewHolder(MessageAdapter adapter, View v) {
        super(v);
        this.adapter=adapter;
        this.adContainer = (LinearLayout) v.findViewById(R.id.adViewContainer);
    }
}
