/*
 * Holds one message card's views, looked up once when the card is inflated. MessageAdapter's
 * binding and the click listeners reach them through public fields instead of searching the view
 * tree again, and BigMessageViewHolder reuses the class unchanged.
 */
package com.dordatro.girl.attitude.status;

import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View Holder class for Message
 */
public class MessageViewHolder extends RecyclerView.ViewHolder {
    final MessageAdapter adapter;

    public MessageViewHolder(MessageAdapter adapter, View v) {
        super(v);
        this.adapter=adapter;
        messageText = (TextView) v.findViewById(R.id.messageContent);
        favoriteIcon = (ImageView) v.findViewById(R.id.favorite);
        overflowIcon = (ImageView) v.findViewById(R.id.overflow);
        favoriteMenuItem = (MenuItem) v.findViewById(R.id.action_add_favourite);
        whatsappIcon = (ImageView) v.findViewById(R.id.whatsapp);
        hikeIcon = (ImageView) v.findViewById(R.id.hike);
        shareIcon = (ImageView) v.findViewById(R.id.sharetext);
        copyIcon = (ImageView) v.findViewById(R.id.copytext);
        cardLayout = (LinearLayout) v.findViewById(R.id.cardBack);
        // Changes the text view's existing layout params in place, overriding the width from the
        // layout so the text wraps to its content.
        messageText.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    public TextView messageText;
    public ImageView favoriteIcon, overflowIcon;
    MenuItem favoriteMenuItem;
    public ImageView whatsappIcon, hikeIcon, shareIcon, copyIcon;
    public LinearLayout cardLayout;
}
