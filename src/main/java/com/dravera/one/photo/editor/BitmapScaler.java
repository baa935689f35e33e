/*
 * Scales a bitmap by one factor for both sides so that it fits a given box.
 */
package com.dravera.one.photo.editor;

import android.graphics.Bitmap;

public class BitmapScaler {

    public enum ScaleMode {
        /** The whole bitmap fits inside the box, keeping its aspect ratio. */
        FIT
    }

    /**
     * Returns the bitmap scaled by one factor for both sides, the largest that keeps it inside
     * width x height. For example, 400x200 fitted into 320x320 gives 320x160.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, ScaleMode scaleMode) {
        // The smaller ratio is taken so that neither side passes its bound; a box larger than the
        // bitmap gives a factor above 1, which enlarges it.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Each side is rounded to whole pixels, and true asks for filtering while scaling.
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
