package com.dordatro.girl.attitude.status.adapter;

import android.content.SharedPreferences;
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
                    adapter.removeItem(adapter.selectedPosition);

                    SharedPreferences sharedpreferences = adapter
                            .context.getSharedPreferences("MyPrefsFile", 0);
                    String filePath = sharedpreferences.getString("dbFilePath", null);

                    // Deletion is by id after the row has left the list. If the delete throws, the
                    // row is gone from the screen but stays in the database.
                    MessageDatabaseHelper db = new MessageDatabaseHelper(adapter.context);
                    db.deleteMessage(deletedMessage.getId());
                    db.closeDatabase();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This toast sits outside the try block, so it shows even when removal failed.
                Toast.makeText(adapter.context, "Message Removed", Toast.LENGTH_SHORT).show();
                return true;
            default:
                // Other items return false, which reports them as unhandled.
                return false;
        }
    }
}
