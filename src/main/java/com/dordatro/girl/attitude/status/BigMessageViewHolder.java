package com.dordatro.girl.attitude.status;

import android.view.View;

/**
 * View Holder class for Big Message Layout
 */
class BigMessageViewHolder extends MessageViewHolder {
    MessageAdapter adapter6;

    /**
     * Adds nothing to MessageViewHolder beyond a second reference to the same adapter.
     */
    BigMessageViewHolder(MessageAdapter adapter, View v) {
        super(adapter, v);
        this.adapter6=adapter;
    }
}
