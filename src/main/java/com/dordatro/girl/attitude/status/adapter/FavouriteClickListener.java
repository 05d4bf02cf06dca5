/*
 * Toggles a message's favourite flag when the heart icon is tapped, using the icon's view tag as
 * the current state. It writes the flag through MessageDatabaseHelper and then takes the row out
 * of the adapter's list. The position is the one captured when MessageAdapter bound the holder.
 */
package com.dordatro.girl.attitude.status.adapter;

import android.view.View;

import com.dordatro.girl.attitude.status.R;
import com.dordatro.girl.attitude.status.database.MessageDatabaseHelper;
import com.dordatro.girl.attitude.status.model.Message;

class FavouriteClickListener implements View.OnClickListener {
    final private MessageAdapter adapter;
    final private int position;
    final private MessageViewHolder holder;

    FavouriteClickListener(MessageAdapter adapter, int position,
                           MessageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View v) {
        Message favouriteObj = (Message) adapter.messages.get(position);
        Object tagObject = this.holder.favourite.getTag();
        // The tag holds the drawable id set during binding; a missing tag becomes 0 and falls to
        // the default branch, which marks the message unfavourited.
        int iconResId = tagObject == null ? 0 : (Integer) tagObject;
        switch (iconResId) {
            case R.drawable.ic_favorite_checked:
                ((Message) adapter.messages.get(position)).setFavorite(false);
                this.holder.favourite.setImageResource(R.drawable.ic_favorite_unchecked);
                this.holder.favourite.setTag(R.drawable.ic_favorite_unchecked);
                break;
            case R.drawable.ic_favorite_unchecked:
                this.holder.favourite.setImageResource(R.drawable.ic_favorite_checked);
                this.holder.favourite.setTag(R.drawable.ic_favorite_checked);
                favouriteObj.setFavorite(true);
                break;
            default:
                this.holder.favourite.setImageResource(R.drawable.ic_favorite_unchecked);
                this.holder.favourite.setTag(R.drawable.ic_favorite_unchecked);
                favouriteObj.setFavorite(false);
                break;
        }
        // The database update, list change and refresh share one try, so a failure leaves the
        // in-memory flag and icon already changed but the row still listed.
        try {
            MessageDatabaseHelper db = new MessageDatabaseHelper(adapter.context);
            db.updateFavorite(favouriteObj);
            db.closeDatabase();
            adapter.messages.set(position, favouriteObj);
            // The row is removed whichever way the flag was toggled.
            adapter.removeItem(position);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
