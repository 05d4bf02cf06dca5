/*
 * Small-card message holder, built for view type 1 by createFavouriteHolder.
 */
package com.dordatro.girl.attitude.status.adapter;

import android.view.View;

class SmallCardHolder extends MessageViewHolder {
    SmallCardHolder(MessageAdapter messageAdapter, View view) {
        super(messageAdapter, view);
    }
}
