/*
 * Caches the badge, icon and title views of one StatusAdapter tile, looked up by id once when the
 * holder is created, for bindCounterHolder to fill.
 */
package com.dordatro.girl.attitude.status.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatro.girl.attitude.status.R;

public class UnreadHolder extends RecyclerView.ViewHolder {
    final StatusAdapter adapter;
    public TextView counter;
    public ImageView image;
    public TextView title;


    public UnreadHolder(StatusAdapter statusAdapter, View view) {
        super(view);
        adapter = statusAdapter;
        title = (TextView) view.findViewById(R.id.sgvText);
        // The badge is a TextView whose visibility bindCounterHolder toggles.
        counter = (TextView) view.findViewById(R.id.counter);
        image = (ImageView) view.findViewById(R.id.imgView);
    }
}
