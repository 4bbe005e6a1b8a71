/*
 * Drives MainActivity end to end. mount marks storage available, and start writes empty marker
 * files under the dated folder's img/menu1 before launching. names and tap then read the menu
 * ListView that TabMenu1_2 fills from those markers. The launcher scans storage during onCreate,
 * so every file a test needs must exist before start. tap asserts that the click starts nothing at
 * once, then idles the looper and returns the intent that followed, or null.
 */
package com.jalsarix.penielch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The launcher and the menu page it shows, run as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
    /**
     * The package name the sermon app row looks for; the store URIs and the launcher component
     * below are built from it.
     */
    static final String SERMON_APP = "com.example.sermonapp";
    /**
     * The dated folder the markers go in; touch creates it when the first file is placed.
     */
    File dated;

    @Before
    public void mount() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dated = new File(GetNewJoobo2.appFolder(), "20261213");
    }

    /**
     * Creates the parents too; an existing file is left as it is.
     */
    static void touch(File file) throws Exception {
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

    /** Puts the marker files in the dated folder, then starts the launcher. */
    MainActivity start(String... markers) throws Exception {
        for (String marker : markers) {
            touch(new File(dated, "img/menu1/" + marker + ".txt"));
        }
        // setup runs the whole start-up, scan included, before returning.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static List<String> names(MainActivity main) {
        ListView list = main.findViewById(R.id.listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built straight from the adapter rather than read from the list's children,
            // so every row is read whether on screen or not.
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        }
        return names;
    }

    /** Taps a row; the screen it opens may only follow once the animation has ended. */
    static Intent tap(MainActivity main, int position) {
        ListView list = main.findViewById(R.id.listView);
        // getChildAt(position) relies on the list being scrolled to the top, as it is just after
        // start.
        list.performItemClick(list.getChildAt(position), position, position);
        // Fails if the click starts an activity at once, before the animation delay.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startShowsTheNewestDatedFolder() throws Exception {
        // The older folders 20261206 and 20261129 hold sbook and quiz markers, yet only 20261213's
        // column row shows, so older weeks are ignored.
        touch(new File(GetNewJoobo2.appFolder(), "20261206/img/menu1/sbook.txt"));
        touch(new File(GetNewJoobo2.appFolder(), "20261129/img/menu1/quiz.txt"));
        MainActivity main = start("column");
        assertEquals("20261213", GetNewJoobo2.mostRecentDate);
        // The column marker gives 설교전문; the empty name is the trailing blank row.
        assertEquals(Arrays.asList("설교전문", ""), names(main));
    }

    @Test
    public void rowsFollowTheMarkersInCodeOrderWithTheBlankRowLast() throws Exception {
        // Markers written as quiz, column, stext come back as column, stext, quiz, so the menu
        // code sets the order, not the files.
        MainActivity main = start("quiz", "column", "stext");
        assertEquals(Arrays.asList("설교전문", "쉐키나찬양", "성경퀴즈", ""), names(main));
        // 성경퀴즈 has its own icon, p005
        ListView list = main.findViewById(R.id.listView);
        ImageView icon = list.getChildAt(2).findViewById(R.id.left_image);
        // The icon is recognised by its top-left pixel colour.
        assertEquals(0xFFE67E22, ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void noMarkersOrNoStorageShowOnlyTheBlankRow() throws Exception {
        // With no markers written, only the blank row remains.
        assertEquals(Arrays.asList(""), names(start()));
        // Unmounted storage makes findMostRecentDate skip the listing, so the markers written
        // below are never seen and mostRecentDate stays null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        MainActivity main = start("column", "sbook");
        assertNull(GetNewJoobo2.mostRecentDate);
        assertEquals(Arrays.asList(""), names(main));
    }

    @Test
    public void bookRowOpensTheSermonBookAfterItsAnimation() throws Exception {
        Intent intent = tap(start("sbook"), 0);
        assertEquals(CurlActivity_Orgbook12.class.getName(), intent.getComponent().getClassName());
        // The folder name sermon goes to CurlActivity_Orgbook12, which joins it to the dated
        // folder.
        assertEquals("sermon", intent.getStringExtra("mp_50"));
    }

    @Test
    public void quizRowClearsTheAnswersAndOpensTheQuiz() throws Exception {
        // The file set brackets the clearing rule: two .aaa names that it removes, 21.aaa just
        // past them, and a different extension.
        for (String name : new String[] {"0.aaa", "20.aaa", "21.aaa", "notes.txt"}) {
            touch(new File(dated, "quiz/" + name));
        }
        Intent intent = tap(start("quiz"), 0);
        assertFalse(new File(dated, "quiz/0.aaa").exists());
        assertFalse(new File(dated, "quiz/20.aaa").exists());
        assertTrue(new File(dated, "quiz/21.aaa").exists());
        assertTrue(new File(dated, "quiz/notes.txt").exists());
        assertEquals(ShowTest2.class.getName(), intent.getComponent().getClassName());
        // All three extras are strings, as ShowTest2 reads them.
        assertEquals("1", intent.getStringExtra("number"));
        assertEquals("0", intent.getStringExtra("mp49"));
        assertEquals("성경퀴즈", intent.getStringExtra("name"));
    }

    @Test
    public void sermonAppRowOpensTheAppElseTheMarketElseTheWebStore() throws Exception {
        MainActivity main = start("sermonapp");
        // checkActivities makes a start with no resolving activity fail, so each fallback is
        // reached only while its target is registered.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager pm = shadowOf(main.getPackageManager());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + SERMON_APP));
        // At first only the web URL resolves, so the tap ends at the browser link.
        pm.addResolveInfoForIntent(web, new ResolveInfo());
        assertEquals(web.getData(), tap(main, 0).getData());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + SERMON_APP));
        pm.addResolveInfoForIntent(market, new ResolveInfo());
        assertEquals(market.getData(), tap(main, 0).getData());

        PackageInfo app = new PackageInfo();
        app.packageName = SERMON_APP;
        // With the package installed and given a MAIN and LAUNCHER activity, the row opens the app
        // itself, ahead of both store links.
        pm.installPackage(app);
        ComponentName launcher = new ComponentName(SERMON_APP, SERMON_APP + ".MainActivity");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        assertEquals(launcher, tap(main, 0).getComponent());
    }

    @Test
    public void blankRowOpensNothing() throws Exception {
        // Row 1 is the blank row that follows the single column row.
        assertNull(tap(start("column"), 1));
    }

    @Test
    public void headerIsHiddenInLandscapeAndShownInPortrait() throws Exception {
        // Qualifiers apply to activities built afterwards, so each start() below picks up the
        // orientation just set.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(View.GONE, start().findViewById(R.id.img).getVisibility());
        RuntimeEnvironment.setQualifiers("+port");
        assertEquals(View.VISIBLE, start().findViewById(R.id.img).getVisibility());
    }
}
