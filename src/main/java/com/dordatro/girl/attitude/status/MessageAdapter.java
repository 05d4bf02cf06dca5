/*
 * Feeds a RecyclerView with message cards interleaved with native ad rows. Adapter positions map
 * to list indexes by skipping every third row after the first, getItemCount adds the ad rows and
 * getItemViewType marks them. Binding a message row attaches per-row click listeners that share
 * this adapter and its context. The overflow menu path stores the tapped position in
 * selectedPosition, and MessageMenuListener converts it back with messageIndex before editing or
 * deleting. Binding an ad row takes the next ad from adManager or asks it to load more.
 */
package com.dordatro.girl.attitude.status;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.dordatro.girl.attitude.status.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter implements AdListener {

    private static String TAG = "MyRecyclerViewAdapter";
    /**
     * Holds Message objects indexed by message index, not adapter position, and
     * FavoriteClickListener and MessageMenuListener read and change it directly.
     */
    List messages;
    /**
     * Listeners cast this to MainActivity to show interstitial ads, so it must be that activity.
     */
    Context context;
    /**
     * Position of the row whose popup menu was opened last, and MessageMenuListener acts on the
     * message at this position.
     */
    int selectedPosition = 0;

    public MessageAdapter(Context context, ArrayList messages, InterstitialAd nativeAd, NativeAdsManager adManager) {
        // Keeps the caller's list itself, so removeItem also shrinks the caller's list.
        this.messages = messages;
        this.context = context;
        this.nativeAd = nativeAd;
        this.adManager = adManager;
    }

    /**
     * This constructor leaves messages null, so getItemCount() reports 0 items.
     */
    public MessageAdapter(RecyclerView recyclerView, Context context) {
        this.context = context;
    }

    void showPopupMenu(View view, int position) {
        // initiate a popup menu
        PopupMenu popup = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        // inflate menu from xml resource
        inflater.inflate(R.menu.menu_message, popup.getMenu());
        // setup menu item click listener
        popup.setOnMenuItemClickListener(new MessageMenuListener(this));
        // show the popup menu
        popup.show();
        // Set after show(), but menu clicks come later, so MessageMenuListener reads the new
        // value.
        selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        // With 5 messages this is 5 + max(0, 3) / 2 = 5 + 1 = 6 rows, with the ad at position 3.
        // With 1 or 2 messages no ad row is added.
        return messages == null ? 0 : messages.size() + Math.max(0, messages.size() - 2) / 2;
    }

    /**
     * Index in messages of the message shown at a non-ad position.
     */
    int messageIndex(int position) {
        // Subtracts the ad rows before this position, so position 7 has ads at 3 and 6 before it
        // and maps to 7 - 7/3 = 5. It is only meaningful for message rows, since position 3 would
        // map to 2, the same message as position 2.
        return position - position / 3;
    }
    private boolean adsEnabled=false;

    @Override
    public int getItemViewType(int position) {
        // Type 1 (ad) falls at positions 3, 6, 9 and so on, and position 0 stays a message even
        // though 0 % 3 == 0. The count adds these rows, so 10 messages give 10 cards and 4 ad
        // rows.
        if (position % 3 == 0 && position != 0)
            return 1;
        else
            return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null only for a view type other than 0 or 1, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View messageCard = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_card_big, viewGroup, false);
                viewHolder = new BigMessageViewHolder(this, messageCard);
                break;
            case 1:
                View adRow = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_layout, viewGroup, false);
                viewHolder = new AdViewHolder(this, adRow);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // BigMessageViewHolder extends MessageViewHolder, so card rows take this branch.
            if (holder instanceof MessageViewHolder) {
                int index = messageIndex(position);
                if (messages.get(index) != null) {
                    // Picks the background by adapter position, so positions 0, 4 and 8 use the
                    // first, 1, 5 and 9 the second, and the rest the third.
                    if (position % 4 == 0) {
                        ((MessageViewHolder) holder).cardLayout.setBackgroundResource(R.drawable.repeat_drawable);
                    } else if (position % 4 == 1) {
                        ((MessageViewHolder) holder).cardLayout.setBackgroundResource(R.drawable.repeate_drawable3);
                    } else {
                        ((MessageViewHolder) holder).cardLayout.setBackgroundResource(R.drawable.repeate_drawable2);
                    }
                    ((MessageViewHolder) holder).favoriteIcon.setOnClickListener(new FavoriteClickListener(this, index, holder));
                    ((MessageViewHolder) holder).overflowIcon.setOnClickListener(new OverflowClickListener(this, holder));
                    //set icon
                    if (((Message) messages.get(index)).isFavorite()) {
                        ((MessageViewHolder) holder).favoriteIcon.setImageResource(R.drawable.ic_favorite_checked);
                        ((MessageViewHolder) holder).favoriteIcon.setTag(R.drawable.ic_favorite_checked);
                    } else {
                        ((MessageViewHolder) holder).favoriteIcon.setImageResource(R.drawable.ic_favorite_unchecked);
                        ((MessageViewHolder) holder).favoriteIcon.setTag(R.drawable.ic_favorite_unchecked);
                    }
                    ((MessageViewHolder) holder).messageText.setText(((Message) messages.get(index)).getContent());
                    // Prefixing "" turns a null content into the text "null" before it reaches the
                    // share and copy listeners.
                    String msg = "" + ((Message) messages.get(index)).getContent();
                    ((MessageViewHolder) holder).copyIcon.setOnClickListener(new CopyClickListener(this, msg));
                    ((MessageViewHolder) holder).shareIcon.setOnClickListener(new ShareClickListener(this, msg));
                    ((MessageViewHolder) holder).whatsappIcon.setOnClickListener(new WhatsAppShareListener(this, msg));
                    ((MessageViewHolder) holder).hikeIcon.setOnClickListener(new HikeShareListener(this, msg));
                    ((MessageViewHolder) holder).hikeIcon.setOnClickListener(new HikeShareAltListener(this, msg));
                }
            } else if (holder instanceof AdViewHolder) {
                // When adManager.nextNativeAd() returns non-null, that result becomes nativeAd and its
                // view is added to the container, otherwise adManager.loadAds() runs.
                if (adManager.nextNativeAd() != null) {
                    nativeAd = adManager.nextNativeAd();
                    View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_120);
                    ((AdViewHolder) holder).adContainer.removeAllViews();
                    ((AdViewHolder) holder).adContainer.addView(adView);
                    nativeAd.registerViewForInteraction(adView);
                } else {
                    // The container is not cleared here, so a recycled ad row keeps whatever view
                    // it held before.
                    adManager.loadAds();
                }
            }
        } catch (Exception e) {
            // Any failure while binding is printed, leaving the row with whatever it had set up to
            // that point.
            e.printStackTrace();
        }
    }

    public void removeItem(int position) {
        // The list is changed first and then notifyItemRemoved(position) is called. An ad row that
        // goes with the message is settled by the caller's notifyDataSetChanged.
        messages.remove(messageIndex(position));
        // position must be the adapter position of a message row, as passed from selectedPosition.
        notifyItemRemoved(position);
    }

    /**
     * Set by the constructor and replaced on each ad-row bind that finds an ad.
     */
    public InterstitialAd nativeAd;
    NativeAdsManager adManager;

    /**
     * The load and error callbacks do nothing, and onAdClicked only logs the placement id.
     */
    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e("111", ad.getPlacementId());
    }
}
