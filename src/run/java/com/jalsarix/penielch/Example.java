/*
 * Builds one screen holding a RecyclerView for each of the three adapters. The rows cover every
 * thumbnail keyword, a worship image that exists and one that does not, HTML titles and the column
 * layout. The image is written and findMostRecentDate run before any adapter binds, so the dated
 * folder is known when rows are built. After running the main looper until image loads land, each
 * list's laid-out rows go through describe. describe names every view by resource id and every
 * drawable by drawableName's first-pixel match, and the whole screen is then drawn into a PNG.
 */
package com.jalsarix.penielch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The example: a caller's part for each RecyclerView adapter, on one screen under Robolectric.
 *
 *   mvn -q test -Dtest=Example
 *
 * Prints what each row shows and saves target/example.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
public class Example {
    /**
     * Order matters: drawableName returns the first entry whose top-left pixel matches, so two
     * drawables sharing that colour would both be reported under the earlier name.
     */
    static final String[] DRAWABLES = {"church", "staff_placeholder", "worship_placeholder", "book_placeholder",
            "default_placeholder", "blank", "ra1"};

    /**
     * Takes all six fields, nulls included, so each row's full content is visible at its call.
     */
    static FeedItem item(String thumbnail, String action, String title, String left, String center, String right) {
        FeedItem item = new FeedItem();
        item.setThumbnail(thumbnail);
        item.setAction(action);
        item.setTitle(title);
        item.setLeftTitle(left);
        item.setCenterTitle(center);
        item.setRightTitle(right);
        return item;
    }

    @Test
    public void example() throws Exception {
        // Its own dated folder, holding one worship image, a1.jpg
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 20261213 is the only folder created here, so findMostRecentDate below picks it unless a
        // greater name already sits under appFolder.
        File image = new File(GetNewJoobo2.appFolder(), "20261213/worship/a1.jpg");
        image.getParentFile().mkdirs();
        // No placeholder matches this bitmap, so describe reports it by size, as image 64x40 if it
        // is shown at its own size.
        Bitmap a1 = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        a1.eraseColor(0xFF44AA44);
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Written as PNG despite the .jpg name; BitmapFactory detects the format from the
            // file's bytes, not its extension.
            a1.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GetNewJoobo2.findMostRecentDate();

        // A bare Activity hosts the lists, so neither the app's layout nor its menu fragment is
        // involved.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // The rows cover an HTML title with bold, the staff keyword, the worship image a1 that
        // exists and a name with no file. Actions 0 and 1 pick the two row icons.
        List<FeedItem> items5 = Arrays.asList(item("church", "0", "<b>교회</b> 안내", null, null, null),
                item("staff", "1", "교역자", null, null, null), item("a1", "0", "worship/a1.jpg", null, null, null),
                item("missing", "1", "worship/missing.jpg", null, null, null));
        // Covers the worship and sermon keywords, with one plain title and one italic HTML title.
        List<FeedItem> items55 = Arrays.asList(item("worship", "0", "예배", null, null, null),
                item("sermon", "1", "<i>설교</i>", null, null, null));
        // Only the column titles are used. Thumbnail no hides the thumbnail, action color tints
        // the row, and the last two rows have an empty centre title and only a centre title.
        List<FeedItem> itemsNew = Arrays.asList(item("no", "0", null, "9:00", "1부 예배", "본당"),
                item("church", "color", null, "11:00", "2부 예배", "본당"), item("a1", "1", null, "왼쪽", "", "오른쪽"),
                item("no", "0", null, "", "가운데만", ""));
        RecyclerView.Adapter<?>[] adapters = {new MyRecyclerViewAdapter5(activity, items5),
                new MyRecyclerViewAdapter55(activity, items55), new MyRecyclerViewAdapter55_New(activity, itemsNew)};

        // A vertical stack with one list per adapter in array order, so screen.getChildAt(i) below
        // returns the list of adapters[i].
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        for (RecyclerView.Adapter<?> adapter : adapters) {
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapter);
            screen.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        activity.setContentView(screen);
        // Picasso decodes on its own thread and hands the result to the main looper.
        for (int i = 0; i < 10; i++) {
            // The real sleep gives the decode thread time to finish; idleFor then advances the
            // looper clock and runs what it posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }

        // getChildCount counts only the rows each list has laid out, so a row that was not laid
        // out is missing from the output.
        for (int i = 0; i < adapters.length; i++) {
            RecyclerView list = (RecyclerView) screen.getChildAt(i);
            System.out.println(adapters[i].getClass().getSimpleName() + ":");
            for (int row = 0; row < list.getChildCount(); row++) {
                System.out.println("  " + row + ":" + describe(activity, (ViewGroup) list.getChildAt(row)));
            }
        }
        // Sized from the laid-out screen; createBitmap throws if either size is zero.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(shot));
        // A relative path, so the file lands under the working directory's target folder, which
        // must already exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/example.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/example.png");
    }

    /** Each view of a row by its id: its text, or the drawable that it shows. */
    static String describe(Activity activity, ViewGroup row) {
        // Each entry reads as id=value, for example title="교회 안내" for the first row, whose HTML
        // tags are parsed away.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            View view = row.getChildAt(i);
            // getResourceEntryName throws for a view without an id, so every direct child of a row
            // needs one.
            text.append(' ').append(activity.getResources().getResourceEntryName(view.getId())).append('=');
            // Visibility is checked before type, so a hidden view prints only (gone) or
            // (invisible), as the thumbnail of a no row does.
            if (view.getVisibility() != View.VISIBLE) {
                text.append(view.getVisibility() == View.GONE ? "(gone)" : "(invisible)");
            } else if (view instanceof TextView) {
                text.append('"').append(((TextView) view).getText()).append('"');
            } else {
                // Any visible child that is not a TextView is taken to be an ImageView; another
                // kind would throw ClassCastException.
                text.append(drawableName(activity, ((ImageView) view).getDrawable()));
            }
        }
        // Any background counts, such as the colour set on an action color row.
        if (row.getBackground() != null) {
            text.append(" (tinted)");
        }
        return text.toString();
    }

    /** The placeholder PNGs are told apart by their colour; anything else by its size. */
    static String drawableName(Activity activity, Drawable drawable) {
        // A cleared ImageView, or a colour or vector drawable, all print (none).
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            return "(none)";
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        for (String name : DRAWABLES) {
            int id = activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
            // Each placeholder is loaded from resources on every call, and only its top-left pixel
            // is compared.
            Bitmap known = ((BitmapDrawable) activity.getResources().getDrawable(id)).getBitmap();
            if (known.getPixel(0, 0) == bitmap.getPixel(0, 0)) {
                return name;
            }
        }
        // A bitmap matching no placeholder, such as the loaded a1 image, is named by its width and
        // height.
        return "image " + bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
