package com.dordatro.girl.attitude.status;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Call When Overflow Icon Clicked on item
 */
class OverflowClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final RecyclerView.ViewHolder holder;

    OverflowClickListener(MessageAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // holder.getAdapterPosition() is read at click time, and showPopupMenu stores it as selectedPosition for
        // the menu actions.
        adapter.showPopupMenu(((MessageViewHolder) holder).overflowIcon, holder.getAdapterPosition());
    }
}
