package com.dordatro.girl.attitude.status.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

import com.dordatro.girl.attitude.status.R;
import com.dordatro.girl.attitude.status.database.MessageDatabaseHelper;
import com.dordatro.girl.attitude.status.model.Message;

/**
 * Handles the overflow menu for the row stored in adapter.selectedPosition.
 */
class PopupMenuListener implements PopupMenu.OnMenuItemClickListener {
    final private MessageAdapter adapter;

    public PopupMenuListener(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    // Handles a click on a popup menu item.
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_remove_favourite:
                try {
                    Message deletedMessage = (Message) adapter.messages.get(adapter.selectedPosition);
                    // The message is read before removal, because afterwards the index points at
                    // the next item or is out of range.

                    // Deletion is by id, and the row leaves the list only after it. If the delete
                    // throws, the row stays and no toast shows.
                    MessageDatabaseHelper db = new MessageDatabaseHelper(adapter.context);
                    db.deleteMessage(deletedMessage.getId());
                    adapter.removeItem(adapter.selectedPosition);
                    db.closeDatabase();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(adapter.context, "Message Removed", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            default:
                // Other items return false, which reports them as unhandled.
                return false;
        }
    }
}
