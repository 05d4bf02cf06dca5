/*
 * Handles the overflow popup's two actions for the row stored in adapter.selectedPosition:
 * toggling the message's favorite flag and deleting the message. Each action is saved through
 * MessageDatabaseHelper before the list is refreshed.
 */
package com.dordatro.girl.attitude.status;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

import com.dordatro.girl.attitude.status.database.MessageDatabaseHelper;
import com.dordatro.girl.attitude.status.model.Message;

/**
 * Call when menu item clicked in Overflow icon of item
 */
class MessageMenuListener implements PopupMenu.OnMenuItemClickListener {
  final MessageAdapter adapter;

  public MessageMenuListener(MessageAdapter adapter) {
    this.adapter=adapter;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_add_favourite:
        // selectedPosition is an adapter position, so messageIndex converts it to the list index
        // first.
        Message msg=(Message)adapter.messages.get(adapter.messageIndex(adapter.selectedPosition));
        // Flips the flag both ways, so the same menu item both adds and removes a favorite.
        msg.setFavorite(!msg.isFavorite());
        try {
          MessageDatabaseHelper dbHelper;
          dbHelper = new MessageDatabaseHelper(adapter.context);
          boolean added = dbHelper.updateFavorite(msg) > 0;
          dbHelper.closeDatabase();
          // Rebinding every row updates the heart icon from the new flag.
          adapter.notifyDataSetChanged();
        } catch (Exception e) {
          e.printStackTrace();
        }
        // true tells the popup the click was handled.
        return true;
      case R.id.action_delete:
        Message deletedMessage = (Message) adapter.messages.get(adapter.messageIndex(adapter.selectedPosition));
        // The row leaves the list only after the database delete, and the toast shows only then.
        try {
          MessageDatabaseHelper dbHelper = new MessageDatabaseHelper(adapter.context);
          dbHelper.deleteMessage(deletedMessage.getId());
          adapter.removeItem(adapter.selectedPosition);
          dbHelper.closeDatabase();
          adapter.notifyDataSetChanged();
          Toast.makeText(adapter.context, "Remove", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
          e.printStackTrace();
        }
        return true;
      default:
    }
    // Any other item id returns false, leaving the click unhandled.
    return false;
  }
}
