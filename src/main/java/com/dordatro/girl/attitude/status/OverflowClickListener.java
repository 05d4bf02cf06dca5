package com.dordatro.girl.attitude.status;

import android.support.v7.widget.fk;
import android.view.View;

/**
 * Call When Overflow Icon Clicked on item
 */
class OverflowClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final fk holder;

    OverflowClickListener(MessageAdapter adapter, fk holder) {
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // holder.e() is read at click time, and showPopupMenu stores it as selectedPosition for
        // the menu actions.
        adapter.showPopupMenu(((MessageViewHolder) holder).overflowIcon, holder.e());
    }
}
