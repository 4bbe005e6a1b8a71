/*
 * Reads both extras once in onCreate; nothing changes the title or image afterwards.
 */
package com.jalsarix.penielch;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the image file at the "path" extra, titled with the "name" extra. A missing file leaves
 * the screen without an image.
 */
public class ImageViewZoom extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_view_zoom);
        setTitle(getIntent().getStringExtra("name"));
        ImageView image = findViewById(R.id.image);
        // A path with no readable image makes decodeFile return null, and the view stays empty.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
    }
}
