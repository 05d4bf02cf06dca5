/*
 * Checks the rules under the jobs: the database is recopied when its version is too old, refresh
 * asks only for newer messages, a server failure stores nothing, swipe refresh stops after two
 * seconds, the favourite page shows an empty view, the heart follows its icon tag, and Home falls
 * back to its bundled header. Tests use NO_SERVER_URL whenever the banner request may fail.
 */
package com.dordatro.girl.attitude.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dordatro.girl.attitude.status.fragments.FavoritesFragment;
import com.dordatro.girl.attitude.status.fragments.FeedFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest extends AppTest {

    @Test
    public void startRecopiesADatabaseBelowVersionOne() {
        store(1, "cool", 100, "Old message");
        SQLiteDatabase old = SQLiteDatabase.openDatabase(prefs().getString("dbFilePath", null) + "/MessageManager.db", null, 0);
        // Setting the stored version to 0 makes the next start replace the database.
        old.execSQL("UPDATE dbVersion SET version_id = 0");
        old.close();
        launch(NO_SERVER_URL);
        // The message stored before the start is gone.
        assertTrue(db().getAllMessages().isEmpty());
    }

    @Test
    public void refreshAsksOnlyForMessagesNewerThanTheLatestStored() {
        // One stored message sets the newest createdAt to ask the server beyond.
        store(108, "royal", 1765000800, "A princess never forgets her crown.");
        launch(SERVER_URL);
        activity.findViewById(R.id.action_refresh).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        until(() -> !progress.isShowing());
        // Only 6 of the server's 14 messages are newer, giving 7 in all.
        assertEquals(7, db().getAllMessages().size());
        assertEquals(6, prefs().getInt("newMessageCount", 0));
        // No Cool message is newer, so the cool count is never written.
        assertFalse(prefs().contains("cool"));
        assertEquals(2, prefs().getInt("happy", 0));
    }

    @Test
    public void serverErrorDismissesTheDialogAndStoresNothing() {
        launch(NO_SERVER_URL);
        activity.findViewById(R.id.action_refresh).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The failed request still closes the progress dialog.
        until(() -> !progress.isShowing());
        assertTrue(db().getAllMessages().isEmpty());
        // newMessageCount is written only after a successful refresh.
        assertFalse(prefs().contains("newMessageCount"));
    }

    @Test
    public void swipeOnAFeedRefreshesAndStopsAfterTwoSeconds() {
        launch(SERVER_URL);
        showPage(1);
        SwipeRefreshLayout swipe = page(FeedFragment.class, "Cool").getView().findViewById(R.id.activity_main_swipe_refresh_layout);
        swipe.setRefreshing(true);
        // The swipe starts the same refresh as the toolbar item, with its progress dialog.
        refreshListener(swipe).onRefresh();
        Dialog progress = ShadowDialog.getLatestDialog();
        until(() -> !progress.isShowing());
        assertEquals(14, db().getAllMessages().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The spinner stops two seconds after the refresh starts.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void favoritePageShowsTheEmptyViewWithoutFavourites() {
        launch(NO_SERVER_URL);
        showPage(8);
        View page = page(FavoritesFragment.class, null).getView();
        // With no favourites, the empty view shows and the list's refresh layout is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.activity_fav_swipe_refresh_layout).getVisibility());
    }

    @Test
    public void favouriteHeartFollowsTheIconTag() {
        store(1, "cool", 100, "Cool one");
        store(2, "cool", 200, "Cool two");
        favorite(1);
        favorite(2);
        launch(NO_SERVER_URL);
        showPage(8);
        RecyclerView list = favoriteList();
        ImageView heart = row(list, 0).findViewById(R.id.favorite);
        // With the tag forced to unchecked, the click drops the row from the list, but both
        // messages stay favourite in the database.
        heart.setTag(R.drawable.ic_favorite_unchecked);
        heart.performClick();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(2, db().getFavoriteMessages().size());

        heart = row(list, 0).findViewById(R.id.favorite);
        // With no tag, the click drops the row and unfavourites it in the database, so the
        // favourites go from 2 to 1.
        heart.setTag(null);
        heart.performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(1, db().getFavoriteMessages().size());
    }

    @Test
    public void homeHeaderFallsBackToTheBundledImageWithoutABanner() {
        launch(NO_SERVER_URL);
        ImageView header = activity.viewPager.getHeader();
        // With no banner, Home keeps a blue background and the bundled img_attitude.
        assertEquals(activity.getResources().getColor(R.color.blue), ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(R.drawable.img_attitude, shadowOf(header.getDrawable()).getCreatedFromResId());
    }
}
