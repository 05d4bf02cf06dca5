package com.dordatro.girl.attitude.status.adapter;

import android.view.View;

class OverflowClickListener implements View.OnClickListener {
    final private MessageAdapter adapter;
    final private MessageViewHolder holder;

    OverflowClickListener(MessageAdapter adapter,
                          MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View v) {
        // Passes holder.getAdapterPosition() rather than a captured position. showPopupMenu stores it as
        // selectedPosition.
        adapter.showPopupMenu(holder.overflow, holder.getAdapterPosition());
    }
}
