/*
 * Runs MasterActivity on a real photo given as a system property and prints the sizes of the
 * photo, the background and the editing square. Unlike MasterActivityTest, it leaves AsyncTask on
 * its real executor, so loads finish on other threads and the test polls for them.
 */
package com.dravera.one.photo.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the editor, as Android would, on the photo named by -Dphoto, and prints what it shows.
 * Left out of the plain test run: mvn test -Dtest=StartEditor -Dphoto=PATH
 */
@RunWith(RobolectricTestRunner.class)
public class StartEditor {

    @Test
    public void start() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterActivity.class)
                .putExtra("imageUri", System.getProperty("photo"));
        MasterActivity activity = Robolectric.buildActivity(MasterActivity.class, intent).setup().get();
        ImageView photo = (ImageView) activity.findViewById(R.id.mainImageView);
        ImageView background = (ImageView) activity.findViewById(R.id.bgImage);
        // The two load tasks decode off the main thread; their results arrive through its looper.
        for (int wait = 0; wait < 600 && (photo.getDrawable() == null || background.getBackground() == null); wait++) {
            Thread.sleep(50);
            // Each pass delivers whatever task results have been posted to the main looper so far.
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("photo shown: " + size(photo.getDrawable()) + ", background shown: "
                + size(background.getBackground()) + ", in a square of "
                + activity.findViewById(R.id.mLayout).getWidth() + " px");
    }

    private static String size(android.graphics.drawable.Drawable drawable) {
        // Throws if the wait timed out and a drawable is still null.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }
}
