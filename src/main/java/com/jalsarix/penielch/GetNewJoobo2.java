/*
 * Two static pieces that work together: appFolder gives the fixed package path on external
 * storage, and findMostRecentDate scans it once. The scan leaves its result in a shared field that
 * screens read later instead of rescanning.
 */
package com.jalsarix.penielch;

import android.os.Environment;

import java.io.File;

/**
 * Finds the week's content: the newest dated folder under
 * <external storage>/Android/data/com.jalsarix.penielch/. Every screen builds its paths from
 * mostRecentDate, so the start sets it before any of them is shown.
 */
public class GetNewJoobo2 {
    // The folder's name; null when there is none or storage is not mounted.
    public static String mostRecentDate;

    /**
     * The path is neither checked for existence nor for mounting; findMostRecentDate checks the
     * storage state before listing it.
     */
    public static File appFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/com.jalsarix.penielch");
    }

    /**
     * Sets mostRecentDate to the greatest folder name, so dated names like 20261213 give the
     * newest week.
     */
    public static void findMostRecentDate() {
        // Cleared first, so a rescan with storage gone or no folders does not keep the previous
        // run's value.
        mostRecentDate = null;
        File[] folders = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? appFolder().listFiles() : null;
        if (folders != null) {
            for (File folder : folders) {
                // Plain files are skipped. The comparison is on strings, so of 20261129, 20261206
                // and 20261213 the last wins, because it is greatest character by character.
                if (folder.isDirectory() && (mostRecentDate == null || folder.getName().compareTo(mostRecentDate) > 0)) {
                    mostRecentDate = folder.getName();
                }
            }
        }
    }
}
