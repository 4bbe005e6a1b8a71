package com.jalsarix.penielch;

import android.app.Activity;

/**
 * Opened from the menu page with nothing handed on; it shows its label from the manifest.
 */
public class SongTab extends Activity {
}
