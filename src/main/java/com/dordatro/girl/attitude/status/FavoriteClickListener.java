/*
 * Toggles a message's favorite state from its heart icon. The icon's tag records which drawable is
 * showing, and the click flips the icon, the tag and the Message flag. It then writes the flag to
 * the database and asks the adapter to rebind.
 */
package com.dordatro.girl.attitude.status;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.dordatro.girl.attitude.status.database.MessageDatabaseHelper;
import com.dordatro.girl.attitude.status.model.Message;

/**
 * Call when Favorite Icon Clicked on item
 */
class FavoriteClickListener implements View.OnClickListener {
  final MessageAdapter adapter;
  /**
   * An index into adapter.messages, already converted from the row position by messageIndex when
   * the adapter binds.
   */
  final int position;
  final RecyclerView.ViewHolder holder;

  FavoriteClickListener(MessageAdapter adapter, int position, RecyclerView.ViewHolder holder) {
    this.adapter=adapter;
    this.position=position;
    this.holder=holder;
  }

  @Override
  public void onClick(View view) {
    Message msg = (Message) adapter.messages.get(position);
    Integer tag = (Integer) ((MessageViewHolder) holder).favoriteIcon.getTag();
    // A missing tag is read as 0, which matches neither drawable id and lands in default.
    switch (tag == null ? 0 : tag) {
      case R.drawable.ic_favorite_checked:
        ((MessageViewHolder) holder).favoriteIcon.setImageResource(R.drawable.ic_favorite_unchecked);
        ((MessageViewHolder) holder).favoriteIcon.setTag(R.drawable.ic_favorite_unchecked);
        msg.setFavorite(false);
        break;
      case R.drawable.ic_favorite_unchecked:
        ((MessageViewHolder) holder).favoriteIcon.setImageResource(R.drawable.ic_favorite_checked);
        ((MessageViewHolder) holder).favoriteIcon.setTag(R.drawable.ic_favorite_checked);
        msg.setFavorite(true);
        break;
      // Default only resets the icon to unchecked. msg keeps its current flag, and that unchanged
      // flag is still written below.
      default:
        ((MessageViewHolder) holder).favoriteIcon.setImageResource(R.drawable.ic_favorite_unchecked);
        ((MessageViewHolder) holder).favoriteIcon.setTag(R.drawable.ic_favorite_unchecked);
        break;

    }
    try {
      MessageDatabaseHelper dbHelper = new MessageDatabaseHelper(((MessageViewHolder) holder).favoriteIcon.getContext());

      boolean added = dbHelper.updateFavorite(msg) > 0;
      Log.e("ADAPTER", "ADD TO FAV" + added);
      dbHelper.closeDatabase();
      // Rebinding every row resets each heart icon from its Message flag.
      adapter.notifyDataSetChanged();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
