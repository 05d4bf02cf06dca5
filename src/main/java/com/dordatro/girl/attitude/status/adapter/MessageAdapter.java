/*
 * Feeds a RecyclerView with favourite messages, building one card holder per row and wiring each
 * row's icons to listener objects that share this adapter's list and context. Binding sets the
 * heart icon and its tag from the stored flag, fills the text and hands the message content to
 * copy and share listeners. The overflow icon opens a popup whose listener reads the
 * selectedPosition that showPopupMenu records. Removal goes through removeItem so the list and the
 * view stay in step.
 */
package com.dordatro.girl.attitude.status.adapter;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordatro.girl.attitude.status.R;
import com.dordatro.girl.attitude.status.model.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MessageAdapter extends RecyclerView.Adapter {

    private static String TAG = "MyRecyclerViewAdapter";
    /**
     * Raw list of Message objects, cast on each read; the click listeners read and modify it
     * directly.
     */
    ArrayList messages;
    Context context;
    private boolean loaded = false;
    /**
     * Index of the row whose popup was last opened; PopupMenuListener removes the message at this
     * index.
     */
    int selectedPosition = 0;

    public MessageAdapter(Context context, ArrayList messages) {
        this.messages = messages;
        this.context = context;
    }

    void showPopupMenu(View view, int position) {
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_fav_message, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenuListener(this));
        popup.show();
        // Recorded so the menu listener, which receives only the menu item, knows which row was
        // chosen.
        selectedPosition = position;
    }


    // Number of items in the list.
    @Override
    public int getItemCount() {
        return messages.size();
    }

    // View type of the item at the given position.
    @Override
    public int getItemViewType(int position) {
        // Position 0 has its own case but the same result, so every row is the big-card type.
        switch (position) {
            case 0:
                return 0;
            default:
                return 0;
        }
    }

    // Creates the holder for the given view type.
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFavouriteHolder(parent, viewType);
    }

    // Binds the holder to the item at the given position.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFavouriteHolder((MessageViewHolder) holder, position);
    }

    public void bindFavouriteHolder(final MessageViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
            default:
                // Listeners are replaced on every bind because holders are reused for other
                // positions.
                holder.favourite.setOnClickListener(new FavouriteClickListener(this, position, holder));
                holder.overflow.setOnClickListener(new OverflowClickListener(this, holder));
                if (((Message) messages.get(position)).isFavorite()) {
                    holder.favourite.setImageResource(R.drawable.ic_favorite_checked);
                    // The tag mirrors the icon so FavouriteClickListener can tell the current
                    // state without reading the message.
                    holder.favourite.setTag(R.drawable.ic_favorite_checked);
                } else {
                    holder.favourite.setImageResource(R.drawable.ic_favorite_unchecked);
                    holder.favourite.setTag(R.drawable.ic_favorite_unchecked);
                }
                holder.messageText.setText(((Message) messages.get(position)).getContent());
                // The stored time is scaled from seconds to milliseconds for Date; for example, 90
                // becomes 90000.
                long lastTimeMs = Long.valueOf(((Message) messages.get(position)).getCreatedAt()) * 1000;
                Date date = new Date(lastTimeMs);
                SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy");
                String dateformatted = sdf.format(date);
                final String text = ((Message) messages.get(position)).getContent();
                holder.copyText.setOnClickListener(new CopyTextClickListener(this, text));
                holder.shareText.setOnClickListener(new ShareTextClickListener(this, text));
                // View.findViewById returns the view itself when its own id matches, so this
                // targets holder.whatsapp when that view carries the id.
                holder.whatsapp.findViewById(R.id.whatsapp).setOnClickListener(new WhatsAppClickListener(this, text));
                holder.hike.findViewById(R.id.hike).setOnClickListener(new HikeShareClickListener(this, text));
                break;
        }
    }

    /**
     * Type 1 is never requested because getItemViewType(int) always returns 0. Any other type returns null.
     */
    public MessageViewHolder createFavouriteHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View bigCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_big, parent, false);
                return new BigCardHolder(this, bigCard);
            case 1:
                View smallCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_small, parent, false);
                return new SmallCardHolder(this, smallCard);
            default:
                return null;
        }
    }


    /**
     * An out-of-range position throws IndexOutOfBoundsException from the list before notifyItemRemoved(position)
     * is reached.
     */
    public void removeItem(int position) {
        // The int argument selects ArrayList.remove by index, not by object.
        messages.remove(position);
        notifyItemRemoved(position);
    }

}
