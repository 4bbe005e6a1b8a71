/*
 * Drives each menu screen through Robolectric with the string extras its caller would send, then
 * checks what the screen shows. The `mount` step marks external storage as mounted and points
 * `dated` at a dated folder under `GetNewJoobo2.appFolder()`, where the tests write their files.
 * `image` writes PNGs whose widths tell them apart, so `shownWidth` can name the shown file
 * without comparing pixels. `open` builds an `Intent` from key/value pairs and runs the screen
 * through setup before any assertions.
 */
package com.jalsarix.penielch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** The screens that the menu opens, started with the extras that TabMenu1_2 hands them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    /**
     * Folder the tests write into; it is rebuilt before every test, and the image and book tests
     * put their files here.
     */
    File dated;

    @Before
    public void mount() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dated = new File(GetNewJoobo2.appFolder(), "20261213");
    }

    /** An image file whose width tells it apart. */
    static File image(File file, int width) throws Exception {
        // Creates the folder tree so the stream can open the file on a first run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG bytes are written even under a ".jpg" name; only the 4-pixel-high width
            // identifies the file.
            Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The extras must come in key/value pairs; an odd count throws on `extras[i + 1]`.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // `setup()` runs create, start and resume, so the views are filled before the test reads
        // them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static int shownWidth(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void imageViewZoomShowsTheFileUnderItsName() throws Exception {
        File church = image(new File(dated, "image/church.jpg"), 9);
        ImageViewZoom screen = open(ImageViewZoom.class, "path", church.getPath(), "name", "교회 안내");
        assertEquals("교회 안내", screen.getTitle().toString());
        assertEquals(9, shownWidth((ImageView) screen.findViewById(R.id.image)));

        screen = open(ImageViewZoom.class, "path", new File(dated, "image/map.jpg").getPath(), "name", "교회위치 안내");
        // The map file was never written, yet the screen still holds a `BitmapDrawable`, only with
        // a null bitmap.
        assertNull(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.image)).getDrawable()).getBitmap());
    }

    @Test
    public void bookTurnsItsPagesInNameOrderAndStaysOnTheLast() throws Exception {
        // The pages are written out of order (b, c, a), so showing width 10 first proves they are
        // sorted by name.
        image(new File(dated, "sermon/b.png"), 20);
        image(new File(dated, "sermon/c.png"), 30);
        image(new File(dated, "sermon/a.png"), 10);
        GetNewJoobo2.findMostRecentDate();
        ImageView page = open(CurlActivity_Orgbook12.class, "mp_50", "sermon").findViewById(R.id.page);
        assertEquals(10, shownWidth(page));
        page.performClick();
        assertEquals(20, shownWidth(page));
        page.performClick();
        // The second extra click goes past the last page, and width 30 stays shown.
        page.performClick();
        assertEquals(30, shownWidth(page));

        // A folder with no pages leaves the view without any drawable, even after a click.
        page = open(CurlActivity_Orgbook12.class, "mp_50", "nothing").findViewById(R.id.page);
        page.performClick();
        assertNull(page.getDrawable());
    }

    @Test
    public void quizShowsTheStringExtras() {
        ShowTest2 screen = open(ShowTest2.class, "number", "1", "mp49", "0", "name", "성경퀴즈");
        assertEquals("성경퀴즈", screen.getTitle().toString());
        assertEquals("1", ((TextView) screen.findViewById(R.id.number)).getText().toString());
        assertEquals("0", ((TextView) screen.findViewById(R.id.mp49)).getText().toString());
    }
}
