/*
 * Checks how MyRecyclerViewAdapter5, MyRecyclerViewAdapter55 and MyRecyclerViewAdapter55_New bind
 * rows, through real RecyclerViews. show attaches an adapter and idles the looper so rows are laid
 * out, and row and drawable fetch bound views back by position. Placeholder PNGs are told apart by
 * the first pixel of their bitmap, hence colour and colourOf. Picasso's process-wide singleton is
 * cleared after each test, and before each adapter in the reuse test, so a cached bitmap cannot
 * make a load look instant.
 */
package com.jalsarix.penielch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** The three RecyclerView adapters, each on a RecyclerView with a LinearLayoutManager as a caller binds it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdapterTest {

    static FeedItem item(String thumbnail, String action, String title) {
        FeedItem item = new FeedItem();
        item.setThumbnail(thumbnail);
        item.setAction(action);
        item.setTitle(title);
        return item;
    }

    /**
     * title stays null; only MyRecyclerViewAdapter55_New is given these rows.
     */
    static FeedItem columns(String thumbnail, String action, String left, String center, String right) {
        FeedItem item = item(thumbnail, action, null);
        item.setLeftTitle(left);
        item.setCenterTitle(center);
        item.setRightTitle(right);
        return item;
    }

    /**
     * Each call makes a new Activity, so two lists never replace each other's content view.
     */
    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView view = new RecyclerView(activity);
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(adapter);
        // Attaching the list to the activity's window and then idling lets layout bind the visible
        // rows before any lookup.
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Rows of MyRecyclerViewAdapter5 and of MyRecyclerViewAdapter55, the same items on each. */
    static List<RecyclerView> showBoth(FeedItem... items) {
        Activity first = activity(), second = activity();
        return Arrays.asList(show(first, new MyRecyclerViewAdapter5(first, Arrays.asList(items))),
                show(second, new MyRecyclerViewAdapter55(second, Arrays.asList(items))));
    }

    static View row(RecyclerView view, int position) {
        // Returns null, and so throws NullPointerException here, for a position that was not laid
        // out.
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    static Drawable drawable(RecyclerView view, int position, int id) {
        return ((ImageView) row(view, position).findViewById(id)).getDrawable();
    }

    /** The colour of a drawable's bitmap, which tells the placeholder PNGs apart. */
    static int colour(Drawable drawable) {
        // Fails for anything but a BitmapDrawable holding a bitmap, such as a cleared view's null
        // drawable.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    static int colourOf(int resId) {
        // Builds a fresh activity only to reach the resources.
        return colour(activity().getResources().getDrawable(resId));
    }

    @After
    public void resetPicasso() throws Exception {
        // Clearing the private static field makes the next use of Picasso build a new instance,
        // with its own empty memory cache.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    @Test
    public void keywordsPickTheirThumbnail() {
        // The rows are in the same order as the asserts below, and both adapters must map each
        // keyword to the same drawable.
        for (RecyclerView view : showBoth(item("church", "0", "a"), item("staff", "0", "b"),
                item("worship", "0", "c"), item("sermon", "0", "d"))) {
            assertEquals(colourOf(R.drawable.church), colour(drawable(view, 0, R.id.thumbnail)));
            assertEquals(colourOf(R.drawable.staff_placeholder), colour(drawable(view, 1, R.id.thumbnail)));
            assertEquals(colourOf(R.drawable.worship_placeholder), colour(drawable(view, 2, R.id.thumbnail)));
            assertEquals(colourOf(R.drawable.book_placeholder), colour(drawable(view, 3, R.id.thumbnail)));
        }
    }

    @Test
    public void otherValuesLoadTheWorshipImageOrTheDefaultPlaceholder() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ScreensTest.image(new File(GetNewJoobo2.appFolder(), "20261213/worship/a1.jpg"), 7);
        // Run after the file exists, so the dated folder found is the one just written.
        GetNewJoobo2.findMostRecentDate();
        for (RecyclerView view : showBoth(item("a1", "0", "a"), item("missing", "0", "b"))) {
            // Picasso decodes on its own thread and hands the result to the main looper.
            for (int i = 0; i < 40 && !(drawable(view, 0, R.id.thumbnail).getIntrinsicWidth() == 7); i++) {
                // Up to 40 rounds of a real 50 ms sleep plus 250 ms of looper time, ending early
                // once the width reads 7.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            // A width of 7 shows that the file was decoded, rather than a placeholder shown.
            assertEquals(7, ((BitmapDrawable) drawable(view, 0, R.id.thumbnail)).getBitmap().getWidth());
            // A name with no file falls back to default_placeholder.
            assertEquals(colourOf(R.drawable.default_placeholder), colour(drawable(view, 1, R.id.thumbnail)));
        }
    }

    @Test
    public void actionPicksTheIconAndTheTitleIsHtml() {
        // Both rows use church, so only the action differs between them.
        for (RecyclerView view : showBoth(item("church", "0", "<b>주일</b> 예배"), item("church", "1", "b"))) {
            assertEquals(colourOf(R.drawable.blank), colour(drawable(view, 0, R.id.image)));
            assertEquals(colourOf(R.drawable.ra1), colour(drawable(view, 1, R.id.image)));
            CharSequence title = ((TextView) row(view, 0).findViewById(R.id.title)).getText();
            // Tags are parsed, not shown: the text is 주일 예배, and a StyleSpan from the b tag covers
            // its first two characters.
            assertEquals("주일 예배", title.toString());
            assertEquals(1, ((Spanned) title).getSpans(0, 2, StyleSpan.class).length);
        }
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aReusedRowShowsNoImageOfTheRowBefore() throws Exception {
        Activity activity = activity();
        // Row 0 sets both images. Rows 1 and 2, with thumbnail no and an empty thumbnail, are the
        // binds after which the asserts expect no thumbnail.
        List<FeedItem> items = Arrays.asList(item("church", "1", "a"), item("no", "0", "b"), item("", "0", "c"));
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[] {
                new MyRecyclerViewAdapter5(activity, items), new MyRecyclerViewAdapter55(activity, items)}) {
            resetPicasso(); // so that row 0's image is loaded anew, not taken from the memory cache
            // As RecyclerView does when a row scrolled off is reused for another position.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(new RecyclerView(activity), 0);
            for (int position = 1; position < 3; position++) {
                // Binding row 0 and then the target position on the same holder mirrors reuse: any
                // image row 0 started must not appear after the second bind.
                adapter.bindViewHolder(holder, 0);
                adapter.bindViewHolder(holder, position);
                // Time for a load still running for row 0 to land, were it not dropped.
                for (int wait = 0; wait < 10; wait++) {
                    // Each round waits one second of real time and 2.5 seconds of looper time.
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                }
                assertNull(((ImageView) holder.itemView.findViewById(R.id.thumbnail)).getDrawable());
            }
            assertNull(((ImageView) holder.itemView.findViewById(R.id.image)).getDrawable());
        }
    }

    @Test
    public void aNullListHasNoRows() {
        Activity activity = activity();
        // All three adapters treat a null list as empty, so no rows are laid out.
        assertEquals(0, show(activity, new MyRecyclerViewAdapter5(activity, null)).getChildCount());
        assertEquals(0, show(activity, new MyRecyclerViewAdapter55(activity, null)).getChildCount());
        assertEquals(0, show(activity, new MyRecyclerViewAdapter55_New(activity, null)).getChildCount());
    }

    @Test
    public void newRowsHideTheThumbnailForNoAndTintForColor() {
        Activity activity = activity();
        RecyclerView view = show(activity, new MyRecyclerViewAdapter55_New(activity, Arrays.asList(
                columns("no", "0", "l", "c", "r"), columns("church", "color", "l", "c", "r"))));
        // Thumbnail no removes the view from layout with GONE rather than merely clearing it.
        assertEquals(View.GONE, row(view, 0).findViewById(R.id.thumbnail).getVisibility());
        // Action color sets a plain ColorDrawable background on the row itself.
        assertEquals(Color.parseColor("#ede4d3"), ((ColorDrawable) row(view, 1).getBackground()).getColor());
        // INVISIBLE hides the icon but keeps its space in the row.
        assertEquals(View.INVISIBLE, row(view, 1).findViewById(R.id.image).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void newRowsSizeTheCentreColumnFromTheScreenWidth() {
        Activity activity = activity();
        RecyclerView view = show(activity, new MyRecyclerViewAdapter55_New(activity, Arrays.asList(
                columns("no", "0", "l", "c", "r"), columns("no", "0", "l", "", "r"), columns("no", "0", "", "c", ""))));
        // xxhdpi is 3x density, so 360dp gives the 1080 pixels the widths below are derived from.
        assertEquals(1080, activity.getResources().getDisplayMetrics().widthPixels);
        // With all three titles, the centre column gets a third of the screen: 1080 / 3 = 360.
        assertEquals(360, row(view, 0).findViewById(R.id.centerText).getWidth());
        // An empty centre title still gets a 10 pixel column rather than zero.
        assertEquals(10, row(view, 1).findViewById(R.id.centerText).getWidth());
        // With only a centre title, both side columns are dropped.
        assertEquals(View.GONE, row(view, 2).findViewById(R.id.leftText).getVisibility());
        assertEquals(View.GONE, row(view, 2).findViewById(R.id.rightText).getVisibility());
        // The width the adapter asks for: RelativeLayout would clamp a wider one to the screen.
        assertEquals(1080, row(view, 2).findViewById(R.id.centerText).getLayoutParams().width);
    }
}
