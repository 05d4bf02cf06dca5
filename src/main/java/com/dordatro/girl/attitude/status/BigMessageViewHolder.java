package com.dordatro.girl.attitude.status;

import android.view.View;

/**
 * View Holder class for Big Message Layout
 */
class BigMessageViewHolder extends MessageViewHolder {
    BigMessageViewHolder(MessageAdapter adapter, View v) {
        super(adapter, v);
    }
}
