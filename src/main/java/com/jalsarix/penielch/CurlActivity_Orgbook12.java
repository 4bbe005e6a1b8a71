/*
 * Sorts the book's files once in onCreate and shows index 0. After that, the click listener and
 * showPage share the page field, which only moves forward and only to an index that exists.
 */
package com.jalsarix.penielch;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

/**
 * The book named by the "mp_50" extra: the image files of <dated folder>/<mp_50>/, in name
 * order, one page at a time. A tap shows the next page; on the last page it changes nothing.
 */
public class CurlActivity_Orgbook12 extends Activity {
    File[] pages;
    /**
     * Index into pages of the image on screen. It stays 0 when the book is empty.
     */
    int page;
    ImageView pageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.curl_activity_orgbook12);
        pageView = findViewById(R.id.page);

        // The path is built from GetNewJoobo2.mostRecentDate, so the scan must already have run.
        // listFiles returns null when the path is not a directory or cannot be listed.
        pages = new File(GetNewJoobo2.appFolder(), GetNewJoobo2.mostRecentDate + File.separator
                + getIntent().getStringExtra("mp_50")).listFiles();
        // With no such folder the book opens empty.
        if (pages == null) {
            pages = new File[0];
        }
        // File compares by path, so within one folder this is plain string order: 10.jpg sorts
        // before 2.jpg.
        Arrays.sort(pages);
        showPage(0);

        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(page + 1);
            }
        });
    }

    void showPage(int p) {
        // An index past the end is ignored, so on an empty book showPage(0) shows nothing and page
        // stays 0.
        if (p < pages.length) {
            page = p;
            // decodeFile gives null for a file it cannot decode, which leaves the view without an
            // image.
            pageView.setImageBitmap(BitmapFactory.decodeFile(pages[p].getPath()));
        }
    }
}
