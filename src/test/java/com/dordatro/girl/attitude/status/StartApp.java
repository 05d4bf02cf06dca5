/*
 * Launches MainActivity against the message server at SERVER_URL under Robolectric on a 360x640dp
 * screen. It prints each pager page's title and each tile of the Home grid with its counter, then
 * draws the whole window into a PNG under target.
 */
package com.dordatro.girl.attitude.status;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dordatro.girl.attitude.status.fragments.MainFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README), not part of the test run: the host's part. Starts the message-server
 * stand-in and MainActivity, prints the pages and the Home tiles, and writes a screenshot.
 */
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws IOException {
        launch(SERVER_URL);
        PagerAdapter pages = activity.viewPager.getViewPager().getAdapter();
        for (int page = 0; page < pages.getCount(); page++) {
            System.out.println("Page " + page + ": " + pages.getPageTitle(page));
        }
        RecyclerView grid = page(MainFragment.class, null).getView().findViewById(R.id.mainRecyclerView);
        for (int position = 0; position < grid.getAdapter().getItemCount(); position++) {
            View tile = row(grid, position);
            TextView counter = tile.findViewById(R.id.counter);
            // A counter view that is not VISIBLE is printed as 0 rather than as whatever text it
            // holds.
            System.out.println("Tile " + ((TextView) tile.findViewById(R.id.sgvText)).getText() + ": "
                    + (counter.getVisibility() == View.VISIBLE ? counter.getText() : "0"));
        }
        View window = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so the window must already be laid out
        // when this runs.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode lets this draw real pixels under Robolectric.
        window.draw(new Canvas(screenshot));
        // The relative path resolves against the working directory, and FileOutputStream throws if
        // the target folder does not exist.
        File file = new File("target/start-screenshot.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
