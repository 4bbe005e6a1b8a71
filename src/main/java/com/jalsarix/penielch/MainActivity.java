/*
 * Reruns the dated-folder scan on every creation, re-creation included, before inflating the
 * layout. It adds a TabMenu1_2 to R.id.container only on a first start.
 */
package com.jalsarix.penielch;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher: finds the week's dated folder, then shows the menu page.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TabMenu1_2 reads mostRecentDate when its view is created, so it is set first.
        GetNewJoobo2.findMostRecentDate();
        setContentView(R.layout.activity_main);
        // On re-creation the fragment manager restores the menu page itself.
        if (savedInstanceState == null) {
            // commit is asynchronous: the fragment's view is created when the main looper runs the
            // transaction.
            getSupportFragmentManager().beginTransaction().add(R.id.container, new TabMenu1_2()).commit();
        }
    }
}
