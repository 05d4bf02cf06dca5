package com.dordatro.girl.attitude.status.adapter;

import android.view.View;

/**
 * Holder for the big card layout, the only type createFavouriteHolder produces here.
 */
class BigCardHolder extends MessageViewHolder {
    BigCardHolder(MessageAdapter messageAdapter, View view) {
        super(messageAdapter, view);
    }
}
