/*
 * Base class for the Robolectric app tests. An HTTP server, started in the static initializer from
 * files under stubs/server, answers the app's requests. The helpers launch MainActivity against a
 * chosen server URL, seed and inspect the app's database, and drive the main looper. launch writes
 * serverUrl before building the activity because onCreate reads it, and until polls because server
 * answers arrive on other threads.
 */
package com.dordatro.girl.attitude.status;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDebug;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordatro.girl.attitude.status.database.MessageDatabaseHelper;
import com.dordatro.girl.attitude.status.model.Message;
import com.dordatro.girl.attitude.status.fragments.FavoritesFragment;
import com.dordatro.girl.attitude.status.fragments.FeedFragment;
import com.sun.net.httpserver.HttpServer;
import messageserver.MessageServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Starts the app the way a user does, against the message-server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public abstract class AppTest {
    static final HttpServer SERVER;

    static {
        try {
            SERVER = MessageServer.start(0, Paths.get("stubs/server"));
        } catch (IOException e) {
            // A static initializer cannot throw a checked exception, so a failed start becomes an
            // unchecked one and the class fails to load.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Built from the port the running server reports, not the 0 passed to start.
     */
    static final String SERVER_URL = "http://127.0.0.1:" + SERVER.getAddress().getPort();
    /** Nothing listens here: requests to it fail at once. */
    static final String NO_SERVER_URL = "http://127.0.0.1:9";

    /**
     * Set by launch; showPage, page and favoriteList read the pager and fragments through it.
     */
    MainActivity activity;

    static SharedPreferences prefs() {
        // Uses the same file name and private mode (0) as MainActivity, so the tests and the app
        // share one preferences file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0);
    }

    /** Starts MainActivity and lets the start finish (with a server, the banner is shown). */
    MainActivity launch(String serverUrl) {
        // commit writes synchronously, so the URL is stored before onCreate reads it.
        prefs().edit().putString("serverUrl", serverUrl).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the working server delivers a banner; launch waits until bannerUrl is stored and
        // the header no longer shows the bundled img_attitude.
        if (serverUrl.equals(SERVER_URL)) {
            until(() -> prefs().contains("bannerUrl")
                    && shadowOf(activity.viewPager.getHeader().getDrawable()).getCreatedFromResId() != R.drawable.img_attitude);
        }
        idle();
        return activity;
    }

    /** Stores a message in the app's database, as a refresh would, before the app starts. */
    static void store(int id, String category, long createdAt, String content) {
        Context context = RuntimeEnvironment.getApplication();
        // store can run before any launch, so it writes dbFilePath itself, as MainActivity does,
        // for the helper to find the directory.
        prefs().edit().putString("dbFilePath", context.getFilesDir().getPath()).commit();
        MessageDatabaseHelper db = new MessageDatabaseHelper(context);
        db.prepareDatabase();
        Message message = new Message();
        message.setId(id);
        message.setCategory(category);
        // createdAt is stored as text, so 300 becomes "300".
        message.setCreatedAt("" + createdAt);
        message.setContent(content);
        db.insertMessage(message);
    }

    static MessageDatabaseHelper db() {
        return new MessageDatabaseHelper(RuntimeEnvironment.getApplication());
    }

    /** Connections to the app's database that are still open. */
    static long openConnections() {
        // A null dir would make startsWith throw, so this only works after store or launch has
        // written dbFilePath.
        String dir = prefs().getString("dbFilePath", null);
        // SQLiteDebug lists every open database connection, and this keeps only those under the
        // app's directory.
        return SQLiteDebug.getDatabaseInfo().dbStats.stream().filter(stats -> stats.dbName.startsWith(dir)).count();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers from the server come from other threads). */
    static void until(BooleanSupplier condition) {
        // Gives the condition ten seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs posted main-thread work first, so that callbacks from network replies can
            // change the condition.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // The short sleep lets the server and network threads make progress between
                // checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    void showPage(int page) {
        activity.viewPager.getViewPager().setCurrentItem(page);
        // Idling lets the newly selected page's fragment create its views.
        idle();
    }

    <T extends Fragment> T page(Class<T> type, String title) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A non-null title is matched against FeedFragment's query, so a title only applies
            // when type is FeedFragment, as in page(FeedFragment.class, "Cool").
            if (type.isInstance(fragment) && (title == null || title.equals(((FeedFragment) fragment).getQuery()))) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName() + " " + title);
    }

    static View row(RecyclerView list, int position) {
        // Only rows that are laid out have a view holder, so the class's tall screen qualifier
        // keeps the needed rows on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View row, int id) {
        // Idles after the click, so work the click posted has run before the test asserts.
        row.findViewById(id).performClick();
        idle();
    }

    static void favorite(int id) {
        // A Message carrying only the id and the flag is enough for updateFavorite, which writes
        // to the database without the UI.
        Message message = new Message();
        message.setId(id);
        message.setFavorite(true);
        db().updateFavorite(message);
    }

    RecyclerView favoriteList() {
        return page(FavoritesFragment.class, null).getView().findViewById(R.id.favoriteRecyclerView);
    }

    static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) {
        try {
            // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
            // read to call onRefresh directly.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) listener.get(swipe);
        } catch (ReflectiveOperationException e) {
            // If the field is missing or unreadable, the test fails with an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
