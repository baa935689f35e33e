/*
 * Lets the user type text. On done, it draws the text field itself into a bitmap and saves that
 * bitmap as a PNG in app-private storage, setting RESULT_OK only when the save completes.
 */
package com.dravera.one.photo.editor.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.dravera.one.photo.editor.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where a text sticker is typed and styled. TextStyleFragment styles textView; done draws it into
 * the private file "myImage" for the editor to read back.
 */
public class TextActivity extends FragmentActivity {
    /**
     * Public so that styling code outside this class can reach the same field that is later drawn
     * into the bitmap.
     */
    public EditText textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        textView = (EditText) findViewById(R.id.textView);
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing typed the activity returns no result, so no sticker is added.
                if (textView.getText().length() > 0) {
                    saveText();
                }
                finish();
            }
        });
    }

    private void saveText() {
        // Hiding the cursor first keeps it out of the drawn image.
        textView.setCursorVisible(false);
        // The bitmap matches the field's laid-out size, and the whole view is drawn, background
        // included; ARGB_8888 keeps transparent parts transparent.
        Bitmap bitmap = Bitmap.createBitmap(textView.getWidth(), textView.getHeight(), Bitmap.Config.ARGB_8888);
        textView.draw(new Canvas(bitmap));
        try {
            // MODE_PRIVATE replaces any earlier myImage, so only the latest text is kept.
            FileOutputStream out = openFileOutput("myImage", MODE_PRIVATE);
            // PNG ignores the quality value and keeps the alpha channel.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            setResult(RESULT_OK);
        } catch (IOException e) {
            // On failure no result is set, so the caller sees the activity end without RESULT_OK.
            e.printStackTrace();
        }
    }
}
