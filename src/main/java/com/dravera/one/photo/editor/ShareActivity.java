/*
 * Shows the photo at the file path passed in the intent and offers that file to other apps through
 * the system chooser.
 */
package com.dravera.one.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the saved photo, whose path comes in the extra "mImageUri", and shares it.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The extra is used as a file path, both for decodeFile and for Uri.fromFile; if decoding
        // fails, the image view is left empty.
        final String imagePath = getIntent().getStringExtra("mImageUri");
        ((ImageView) findViewById(R.id.shareImage)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                // The receiving app gets the file as a file URI in EXTRA_STREAM.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
                startActivity(Intent.createChooser(intent, "Share"));
            }
        });
    }
}
