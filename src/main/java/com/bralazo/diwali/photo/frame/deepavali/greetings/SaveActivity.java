package com.bralazo.diwali.photo.frame.deepavali.greetings;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the saved picture whose file path the editor passes in the "ss" extra.
 */
public class SaveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_layout);
        ImageView image = (ImageView) findViewById(R.id.image);
        // A path that cannot be decoded gives null, and the ImageView shows nothing.
        image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("ss")));
    }
}
