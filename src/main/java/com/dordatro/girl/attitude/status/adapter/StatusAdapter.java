/*
 * Feeds a RecyclerView with menu tiles, each showing an icon, a title and an unread badge taken
 * from a MenuItem2 in the list. Every position reports view type 0, so onCreateViewHolder inflates
 * the grid-row layout. onBindViewHolder then passes the holder to bindCounterHolder, which fills
 * the badge, image and title.
 */
package com.dordatro.girl.attitude.status.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordatro.girl.attitude.status.R;
import com.dordatro.girl.attitude.status.model.MenuItem2;

import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter {

    private static String TAG = "MyRecyclerViewAdapter";
    private ArrayList items;
    private Context context;
    private boolean loaded = false;

    public StatusAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    // Number of items in the list.
    @Override
    public int getItemCount() {
        return items.size();
    }

    // View type of the item at the given position.
    @Override
    public int getItemViewType(int position) {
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
        return createCounterHolder(parent, viewType);
    }

    // Binds the holder to the item at the given position.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both holders that createCounterHolder builds extend UnreadHolder, so this cast holds for
        // them.
        bindCounterHolder((UnreadHolder) holder, position);
    }

    public void bindCounterHolder(UnreadHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
            default:
                // Logs the unread count at error level on every bind.
                Log.e("getUnread", ((MenuItem2) items.get(position)).getUnreadCount() + "");
                // A nonzero count shows the badge with that number; for example, 3 shows "3". Zero
                // uses GONE, so the badge takes no space.
                if (((MenuItem2) this.items.get(position)).getUnreadCount() != 0) {
                    holder.counter.setVisibility(View.VISIBLE);
                    // Appending "" makes a String, so setText shows the number instead of treating
                    // an int as a resource id.
                    holder.counter.setText(((MenuItem2) this.items.get(position)).getUnreadCount() + "");
                } else {
                    holder.counter.setVisibility(View.GONE);
                }
                // The icon is set as the background, not as the image source.
                holder.image.setBackgroundResource(((MenuItem2) this.items.get(position)).getIconRes());
                holder.title.setText(((MenuItem2) this.items.get(position)).getTitle());
                break;
        }
    }

    public UnreadHolder createCounterHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View gridItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_grid_item, parent, false);
                return new GridItemHolder(this, gridItem);
            // Type 1 is built from the small card layout, but getItemViewType never returns 1
            // here.
            case 1:
                View smallCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card_small, parent, false);
                return new SmallItemHolder(this, smallCard);
            default:
                return null;
        }
    }


}
