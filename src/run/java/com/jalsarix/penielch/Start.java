/*
 * Stages the content before building MainActivity, because the launcher scans storage in onCreate.
 * It then reads the menu rows straight from the list adapter. An optional tap goes through
 * performItemClick, and the looper is idled so deferred starts fire. The recorded intent is
 * printed; when it targets this package, that screen is built from the same intent and drawn.
 */
package com.jalsarix.penielch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start: runs the app's launcher under Robolectric, its host here, on a content folder copied
 * to where the app finds it on the device.
 *
 *   mvn -q test -Dtest=Start [-Dcontent=DIR] [-Dtap=POSITION]
 *
 * Prints the menu's rows and saves target/start-menu.png; with -Dtap it taps that row, prints the
 * intent that follows and, when it names one of this app's screens, saves that screen too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // Mounted first, or findMostRecentDate would skip the listing and find no dated folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Defaults to a folder named sample in the working directory. Its tree is copied as is, so
        // it should hold dated folders such as 20261213.
        copy(new File(System.getProperty("content", "sample")).toPath(), GetNewJoobo2.appFolder().toPath());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        System.out.println("dated folder: " + GetNewJoobo2.mostRecentDate);
        ListView list = main.findViewById(R.id.listView);
        for (int i = 0; i < list.getCount(); i++) {
            // getView with no convertView builds every row afresh, so rows off screen are printed
            // as well.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(i + ": " + ((TextView) row.findViewById(R.id.name_tv)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.phone_tv)).getText());
        }
        screenshot(main, "menu");

        String tap = System.getProperty("tap");
        if (tap == null) {
            return;
        }
        int position = Integer.parseInt(tap);
        // getChildAt counts only attached rows, hence the offset by the first visible position; a
        // position not on screen yields null here.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        // Idling runs posted work, such as a start held back until an animation ends, before the
        // started activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null) {
            System.out.println("tap " + position + ": nothing opens");
            return;
        }
        // An explicit intent prints its class; any other, such as a store link, prints its data
        // URI.
        System.out.println("tap " + position + ": " + (next.getComponent() != null ? next.getComponent().getClassName() : next.getData()));
        Bundle extras = next.getExtras();
        // TreeSet sorts the keys so the print order is stable; an intent without extras prints
        // none.
        for (String key : extras == null ? new TreeSet<String>() : new TreeSet<>(extras.keySet())) {
            System.out.println("  " + key + " = " + extras.get(key));
        }
        // Intents for other packages, such as another app's launcher, are only printed.
        if (next.getComponent() != null && next.getComponent().getPackageName().equals(main.getPackageName())) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent on gives the screen the extras it reads in onCreate.
            Activity opened = Robolectric.buildActivity(screen, next).setup().visible().get();
            System.out.println("opened: " + opened.getTitle());
            screenshot(opened, screen.getSimpleName());
        }
    }

    static void copy(Path from, Path to) throws Exception {
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk visits a directory before its contents, so createDirectories always runs
            // before any file inside is copied.
            for (Path file : (Iterable<Path>) files::iterator) {
                // Resolved as a string, so the relative path need not share a file system provider
                // with to.
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    // Files.copy throws FileAlreadyExistsException if the target exists, for
                    // instance from an earlier copy into the same folder.
                    Files.copy(file, target);
                }
            }
        }
    }

    /** Draws the whole window into target/start-NAME.png. */
    static void screenshot(Activity activity, String name) throws Exception {
        // Idling first lets pending layout and posted work finish, so the drawing is current.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // The decor view spans the whole window: at w360dp and hdpi, 1.5 density, that is 540
        // pixels wide.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }
}
