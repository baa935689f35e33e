/*
 * Starts ShareActivity on a saved JPEG and checks that it shows that file and shares it through a
 * chooser wrapping an ACTION_SEND of image/jpeg. It reuses MasterActivityTest.writePhoto, and the
 * extra name matches what the editor sends after saving.
 */
package com.dravera.one.photo.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.media.ExifInterface;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheSavedPhotoAndSharesItAsJpeg() throws IOException {
        File saved = MasterActivityTest.writePhoto(folder.newFile("pip_photo_1.jpg"), 120, 80, ExifInterface.ORIENTATION_NORMAL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("mImageUri", saved.getAbsolutePath());
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();

        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.shareImage)).getDrawable()).getBitmap();
        // The shown width equals the file's 120 px, so the saved photo is displayed at its own
        // size.
        assertEquals(120, shown.getWidth());
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
