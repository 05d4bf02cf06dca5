/*
 * Holds the views of one message card, found by id when the holder is built, so MessageAdapter can
 * bind text and attach listeners without repeated lookups.
 */
package com.dordatro.girl.attitude.status.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordatro.girl.attitude.status.R;

public class MessageViewHolder extends RecyclerView.ViewHolder {
    final MessageAdapter adapter;
    public ImageView favourite;
    public ImageView hike;
    public ImageView copyText;
    public ImageView overflow;
    public ImageView shareText;
    MenuItem addFavourite;
    public ImageView whatsapp;
    public TextView messageText;

    public MessageViewHolder(MessageAdapter messageAdapter, View v) {
        // The root view must go to the superclass first; RecyclerView keeps it as itemView.
        super(v);
        adapter = messageAdapter;
        this.messageText = (TextView) v.findViewById(R.id.messageContent);
        this.favourite = (ImageView) v.findViewById(R.id.favorite);
        this.overflow = (ImageView) v.findViewById(R.id.overflow);
        addFavourite = (MenuItem) v.findViewById(R.id.action_add_favourite);
        // The message width follows its text.
        this.messageText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.whatsapp = (ImageView) v.findViewById(R.id.whatsapp);
        this.hike = (ImageView) v.findViewById(R.id.hike);
        this.shareText = (ImageView) v.findViewById(R.id.sharetext);
        this.copyText = (ImageView) v.findViewById(R.id.copytext);
    }
}
