/*
 * Everything happens in onCreate. A missing extra reads as null, and TextView.setText shows null
 * as empty text.
 */
package com.jalsarix.penielch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The quiz screen. TabMenu1_2 passes "number", "mp49" and "name" as strings, so they are read as
 * strings; "name" is the title.
 */
public class ShowTest2 extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_test2);
        setTitle(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.number)).setText(getIntent().getStringExtra("number"));
        ((TextView) findViewById(R.id.mp49)).setText(getIntent().getStringExtra("mp49"));
    }
}
