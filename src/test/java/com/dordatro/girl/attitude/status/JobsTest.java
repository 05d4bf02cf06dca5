/*
 * Runs each user-facing job end to end through MainActivity: start-up, home tiles, category feeds,
 * favourites, copy, share, sending to one app, popup menus, refresh, banner, drawer, ads and the
 * back dialog. Most tests seed the database with launchWithCoolMessages, switch pages with
 * showPage, and inspect RecyclerView rows through the helpers at the bottom. Toasts, dialogs and
 * started intents are read from Robolectric shadows.
 */
package com.dordatro.girl.attitude.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dordatro.girl.attitude.status.fragments.FavoritesFragment;
import com.dordatro.girl.attitude.status.fragments.FeedFragment;
import com.dordatro.girl.attitude.status.fragments.MainFragment;
import com.dordatro.girl.attitude.status.model.Message;

import java.io.File;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One test for each job of the app, started from MainActivity. */
public class JobsTest extends AppTest {

    @Test
    public void startPreparesTheDatabaseAndShowsTheNinePages() {
        launch(SERVER_URL);
        // The database file sits in the directory that onCreate stored under dbFilePath.
        assertTrue(new File(prefs().getString("dbFilePath", null), "MessageManager.db").isFile());
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
        PagerAdapter pages = activity.viewPager.getViewPager().getAdapter();
        String[] titles = {"Home", "Cool", "Desi", "Killer", "Royal", "Happy", "Miss You", "English", "Favorite"};
        // Nine pages in this order: Home at 0, seven categories at 1 to 7, and Favorite at 8,
        // which showPage(8) relies on.
        assertEquals(titles.length, pages.getCount());
        for (int page = 0; page < titles.length; page++) {
            assertEquals(titles[page], pages.getPageTitle(page));
        }
        // Home is the page resumed after start-up.
        assertTrue(page(MainFragment.class, null).isResumed());
    }

    @Test
    public void homeTileShowsItsCountAndTappingItOpensItsPage() {
        // A tile's count is a preference keyed by the lowercase category name, so 3 here must
        // appear as the Cool tile's badge.
        prefs().edit().putInt("cool", 3).commit();
        launch(SERVER_URL);
        RecyclerView grid = page(MainFragment.class, null).getView().findViewById(R.id.mainRecyclerView);
        // Eight tiles, with tile 0 being Cool, the category on pager page 1.
        assertEquals(8, grid.getAdapter().getItemCount());
        View cool = row(grid, 0);
        assertEquals("Cool", ((TextView) cool.findViewById(R.id.sgvText)).getText().toString());
        TextView badge = cool.findViewById(R.id.counter);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // The Desi tile has no count stored, so its badge is hidden rather than showing 0.
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.counter).getVisibility());

        // The tile is tapped with real touch events at its centre rather than with performClick.
        tap(grid, cool);
        // The tap resets the Cool count to 0, moves the pager to page 1 and hides the badge.
        assertEquals(0, prefs().getInt("cool", -1));
        assertEquals(1, activity.viewPager.getViewPager().getCurrentItem());
        assertEquals(View.GONE, row(grid, 0).findViewById(R.id.counter).getVisibility());
    }

    @Test
    public void categoryFeedShowsItsMessagesNewestFirstWithAdRows() {
        launchWithCoolMessages();
        RecyclerView feed = coolFeed();
        // Four Cool messages plus one ad row make five items; Desi one, though newest overall,
        // belongs to another category.
        assertEquals(5, feed.getAdapter().getItemCount());
        // Ordered by createdAt from newest: two (300), three (200), one (100), then the ad row at
        // position 3, and four (50) at position 4.
        assertEquals("Cool two", text(row(feed, 0)));
        assertEquals("Cool three", text(row(feed, 1)));
        assertEquals("Cool one", text(row(feed, 2)));
        assertEquals("Cool four", text(row(feed, 4)));
        // The first three message rows get three different backgrounds, in this order.
        assertEquals(R.drawable.repeat_drawable, shadowOf(row(feed, 0).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.repeate_drawable3, shadowOf(row(feed, 1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.repeate_drawable2, shadowOf(row(feed, 2).getBackground()).getCreatedFromResId());
        // View types are asked for positions beyond the item count as well, so the type depends on
        // the position alone.
        int[] types = new int[10];
        for (int position = 0; position < types.length; position++) {
            types[position] = feed.getAdapter().getItemViewType(position);
        }
        // Type 1, the ad row, falls on positions 3, 6 and 9, and every other position here is a
        // message.
        assertEquals("[0, 0, 0, 1, 0, 0, 1, 0, 0, 1]", java.util.Arrays.toString(types));
        // The ad row's container stays empty in this environment.
        assertEquals(0, ((android.view.ViewGroup) row(feed, 3).findViewById(R.id.adViewContainer)).getChildCount());
        // The feed's database reads leave no connection open.
        assertEquals(0, openConnections());
    }

    @Test
    public void feedHeartFlipsTheFavouriteAndItShowsOnTheFavoritePage() {
        launchWithCoolMessages();
        click(row(coolFeed(), 0), R.id.favorite);
        // The heart's tag records which icon it shows, and after the click it is the checked one.
        assertEquals(R.drawable.ic_favorite_checked, ((ImageView) row(coolFeed(), 0).findViewById(R.id.favorite)).getTag());
        // Favourites are ordered newest first, so Cool two (300) comes before the already
        // favourite Cool three (200).
        assertEquals(2, ((Message) db().getFavoriteMessages().get(0)).getId());
        // All messages are ordered newest first too: Desi one (400) at 0, then Cool two at 1.
        assertTrue(((Message) db().getAllMessages().get(1)).isFavorite());

        showPage(8);
        assertEquals("Cool two", text(row(favoriteList(), 0)));

        showPage(1);
        click(row(coolFeed(), 0), R.id.favorite);
        assertEquals(R.drawable.ic_favorite_unchecked, ((ImageView) row(coolFeed(), 0).findViewById(R.id.favorite)).getTag());
        // The second click unfavourites Cool two, leaving only Cool three.
        assertEquals(1, db().getFavoriteMessages().size());
    }

    @Test
    public void copyPutsTheMessageOnTheClipboard() {
        launchWithCoolMessages();
        click(row(coolFeed(), 0), R.id.copytext);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Cool two", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy also confirms itself with a toast.
        assertEquals("Message Copied.", ShadowToast.getTextOfLatestToast());

        showPage(8);
        // On the favourite page, row 0 is Cool three, the only favourite.
        click(row(favoriteList(), 0), R.id.copytext);
        assertEquals("Cool three", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheTextThroughAChooser() {
        launchWithCoolMessages();
        click(row(coolFeed(), 0), R.id.sharetext);
        // Both pages share through a chooser, not a direct send.
        assertSharedThroughChooser("Cool two");

        showPage(8);
        click(row(favoriteList(), 0), R.id.sharetext);
        assertSharedThroughChooser("Cool three");
    }

    @Test
    public void whatsAppShareSendsToWhatsAppOrSaysItIsMissing() {
        launchWithCoolMessages();
        click(row(coolFeed(), 0), R.id.whatsapp);
        // By default Robolectric records any started intent, so the package-bound send is seen
        // here.
        assertSentTo("com.whatsapp", "Cool two");

        showPage(8);
        // From here, starting an intent that no activity resolves throws, which takes the toast
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(row(favoriteList(), 0), R.id.whatsapp);
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hikeShareSendsToHikeOrSaysItIsMissing() {
        launchWithCoolMessages();
        click(row(coolFeed(), 0), R.id.hike);
        assertSentTo("com.bsb.hike", "Cool two");

        showPage(8);
        // The same missing-app path, this time for the second app's package.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(row(favoriteList(), 0), R.id.hike);
        assertEquals("Hike have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedMenuAddsAFavouriteAndDeletesAMessage() {
        launchWithCoolMessages();
        // Row 4 is Cool four, after the ad row; menu item 0 adds it to the favourites.
        click(row(coolFeed(), 4), R.id.overflow);
        chooseMenuItem(0);
        // Cool four (50) sorts after Cool three (200), so it is favourite number 1.
        assertEquals(4, ((Message) db().getFavoriteMessages().get(1)).getId());

        click(row(coolFeed(), 0), R.id.overflow);
        // Menu item 1 deletes the message from the database.
        chooseMenuItem(1);
        assertEquals("Remove", ShadowToast.getTextOfLatestToast());
        // With three messages no item reaches position 3, so there is no ad row and the count
        // drops from 5 to 3.
        assertEquals(3, coolFeed().getAdapter().getItemCount());
        assertEquals("Cool three", text(row(coolFeed(), 0)));
        assertEquals(3, db().getMessagesByCategory("cool").size());
    }

    @Test
    public void favoritePageUnfavouritesRemovesAndReloads() {
        launchWithCoolMessages();
        // Favourites are now Cool three (200) and Cool one (100).
        favorite(1);
        showPage(8);
        RecyclerView list = favoriteList();
        assertEquals(View.GONE, page(FavoritesFragment.class, null).getView().findViewById(R.id.empty_view).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());

        click(row(list, 0), R.id.favorite);
        // Unfavouriting from this page also drops the row from the list.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, db().getFavoriteMessages().size());

        click(row(list, 0), R.id.overflow);
        // On this page, menu item 0 removes the row from the list, but the message stays in the
        // database, so Cool still has 3 messages.
        chooseMenuItem(0);
        assertEquals("Message Removed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(3, db().getMessagesByCategory("cool").size());

        favorite(2);
        SwipeRefreshLayout swipe = page(FavoritesFragment.class, null).getView().findViewById(R.id.activity_fav_swipe_refresh_layout);
        refreshListener(swipe).onRefresh();
        // The favourites reload is delayed: at 1900 ms the list is still empty, and after 2100 ms
        // it shows Cool two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(0, favoriteList().getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, favoriteList().getAdapter().getItemCount());

        refreshListener(swipe).onRefresh();
        // A second refresh is left pending while Home is shown, and the test then runs the delayed
        // reload, which must not throw.
        showPage(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void refreshStoresNewMessagesAndShowsTheirCounts() {
        launch(SERVER_URL);
        activity.findViewById(R.id.action_refresh).performClick();
        // The toolbar refresh shows a progress dialog until the server has answered.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        RecyclerView grid = page(MainFragment.class, null).getView().findViewById(R.id.mainRecyclerView);
        // Waits until the dialog has closed and the Cool tile's badge reads 2.
        until(() -> !progress.isShowing() && grid.getAdapter() != null && "2".equals(badge(grid, 0)));

        // The server returns 14 messages, two for each of the seven categories, and each category
        // count preference is set to 2.
        assertEquals(14, db().getAllMessages().size());
        assertEquals(14, prefs().getInt("newMessageCount", 0));
        for (String category : new String[] {"cool", "desi", "killer", "royal", "happy", "missyou", "english"}) {
            assertEquals(category, 2, prefs().getInt(category, 0));
        }
        // Tile 5 carries the same count of 2, taken from its own category key.
        assertEquals("2", badge(grid, 5));
        assertEquals(2, coolFeed().getAdapter().getItemCount());
        // The feed shows the newest of the two new Cool messages first.
        assertEquals("I stay calm, I stay kind, and I stay cool.", text(row(coolFeed(), 0)));
    }

    @Test
    public void bannerFromTheServerIsTheHomeHeader() {
        launch(SERVER_URL);
        // The banner address comes from the server's answer and is stored under bannerUrl.
        assertEquals(SERVER_URL + "/banner.png", prefs().getString("bannerUrl", null));
        // A width of 320 shows that the header holds the bitmap downloaded from the server.
        assertEquals(320, ((BitmapDrawable) activity.viewPager.getHeader().getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void eachPageHasItsHeaderAndAClickReappliesIt() {
        launch(SERVER_URL);
        showPage(3);
        ImageView header = activity.viewPager.getHeader();
        // Page 3 (Killer) has a cyan header background with its own image.
        assertEquals(activity.getResources().getColor(R.color.cyan), ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(R.drawable.img_killer, shadowOf(header.getDrawable()).getCreatedFromResId());

        header.setImageDrawable(null);
        // After the image is cleared, a header click puts the page's image back.
        header.performClick();
        assertEquals(R.drawable.img_killer, shadowOf(header.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fabOpensTheDrawerWhoseMenuSelectsAPage() {
        launch(SERVER_URL);
        DrawerLayout drawer = activity.drawerLayout;
        activity.findViewById(R.id.fab).performClick();
        // The drawer's slide is advanced in 16 ms frames, with computeScroll called each time,
        // until it is open.
        while (!drawer.isDrawerOpen(activity.leftDrawer)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        // The open drawer lists nine entries, with Royal at index 4, the same index as its pager
        // page.
        assertEquals(9, activity.leftDrawer.getChildCount());
        TextView royal = (TextView) activity.leftDrawer.getChildAt(4);
        assertEquals("Royal", royal.getText().toString());

        royal.performClick();
        while (drawer.isDrawerOpen(activity.leftDrawer) || drawer.isDrawerVisible(activity.leftDrawer)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertEquals(4, activity.viewPager.getViewPager().getCurrentItem());
        // Choosing Royal selects page 4, closes the drawer and empties its list.
        assertEquals(0, activity.leftDrawer.getChildCount());
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void interstitialAdsAreAskedForButNeverShown() throws Exception {
        for (int id = 1; id <= 8; id++) {
            store(id, "cool", id, "Cool " + id);
        }
        launch(SERVER_URL);
        showPage(1);
        Field lastRequestedCount = FeedFragment.class.getDeclaredField("lastRequestedCount");
        lastRequestedCount.setAccessible(true);
        // FeedFragment's private lastRequestedCount, read by reflection, is 10 after this page
        // shows eight messages.
        assertEquals(10, lastRequestedCount.getInt(page(FeedFragment.class, "Cool")));
        click(row(coolFeed(), 0), R.id.copytext);
        showPage(8);

        // After a copy and a page switch, the ad has not loaded, no dialog has opened and no
        // activity has been started.
        assertFalse(activity.interstitialAd.isAdLoaded());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksToRateOrExit() {
        launch(SERVER_URL);
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=com.dordatro.girl.attitude.status"), rate.getData());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final int[] exitStatus = {-1};
        // The exit path stops the JVM, so checkExit records the status and throws instead;
        // checkPermission passes every other check.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit blocked");
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            // The exit runs when the looper idles, and the SecurityException ends the idle.
            idle();
        } catch (SecurityException expected) {
        } finally {
            // The security manager is removed even if the idle fails, so later tests can exit
            // normally.
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
        // The activity finishes, and the exit status is 0.
        assertEquals(0, exitStatus[0]);
    }

    /** Four Cool messages and one Desi message, "Cool three" a favourite; the app shows page 1 (Cool). */
    private void launchWithCoolMessages() {
        // The createdAt values fix the feed order: two (300), three (200), one (100), four (50),
        // with Desi one (400) outside the Cool feed.
        store(1, "cool", 100, "Cool one");
        store(2, "cool", 300, "Cool two");
        store(3, "cool", 200, "Cool three");
        store(4, "cool", 50, "Cool four");
        store(5, "desi", 400, "Desi one");
        favorite(3);
        launch(SERVER_URL);
        showPage(1);
    }

    private RecyclerView coolFeed() {
        return page(FeedFragment.class, "Cool").getView().findViewById(R.id.recyclerView);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.messageContent)).getText().toString();
    }

    private static String badge(RecyclerView grid, int position) {
        TextView counter = row(grid, position).findViewById(R.id.counter);
        return counter.getVisibility() == View.VISIBLE ? counter.getText().toString() : "";
    }

    private static void tap(RecyclerView list, View child) {
        // The child's left and top are relative to the list, so the tap lands at the tile's centre
        // in the list's own coordinates.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP 50 ms apart form a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Picks an item of the popup menu that is shown. */
    private static void chooseMenuItem(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup menu's content is a ListView, and an item is picked by its index and its
        // adapter id.
        ListView items = (ListView) popup.getContentView();
        items.performItemClick(null, index, items.getAdapter().getItemId(index));
        idle();
    }

    private void assertSharedThroughChooser(String text) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private void assertSentTo(String app, String text) {
        // A send to one app's package starts without a chooser.
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app, send.getPackage());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
