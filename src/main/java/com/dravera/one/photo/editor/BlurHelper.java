/*
 * Blurs a bitmap in software: its pixels are copied into one int array, box-averaged along every
 * row and then along every column, and written back.
 */
package com.dravera.one.photo.editor;

import android.graphics.Bitmap;

public class BlurHelper {

    /**
     * Blurs the bitmap with a box of the given radius, run across the rows and then down the
     * columns. The result is written into the bitmap itself when it may be reused and is
     * mutable, otherwise into a copy.
     */
    public static Bitmap blur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        // setPixels needs a mutable bitmap, so an immutable input, or one that may not be reused,
        // is copied as a mutable ARGB_8888 bitmap.
        Bitmap result = canReuseInBitmap && bitmap.isMutable()
                ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        result.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, w, h, 1, w, radius);
        // The second pass treats columns as lines: each is h pixels long with pixels w apart, and
        // neighbouring columns are 1 apart.
        boxBlur(pixels, h, w, w, 1, radius);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Averages each pixel with its neighbours up to radius away along lines of the given length,
     * which are step apart inside a line and lineStep apart from one line to the next. Each
     * channel is averaged on its own; the neighbours beyond an edge repeat the edge pixel.
     */
    private static void boxBlur(int[] pixels, int length, int lines, int step, int lineStep, int radius) {
        int[] line = new int[length];
        int window = 2 * radius + 1;
        for (int l = 0; l < lines; l++) {
            int first = l * lineStep;
            for (int k = 0; k < length; k++) {
                line[k] = pixels[first + k * step];
            }
            int[] sum = new int[4];
            for (int k = -radius; k <= radius; k++) {
                // The first window is centred on pixel 0, so the positions left of the edge count
                // pixel 0 again: for radius 2 the sum holds line[0] three times, then line[1] and
                // line[2].
                add(sum, line[Math.min(Math.max(k, 0), length - 1)], 1);
            }
            for (int k = 0; k < length; k++) {
                pixels[first + k * step] = (sum[0] / window) << 24 | (sum[1] / window) << 16
                        | (sum[2] / window) << 8 | sum[3] / window;
                // The window slides one step by adding the pixel entering on the right and
                // removing the one leaving on the left, so the work per pixel does not grow with
                // the radius.
                add(sum, line[Math.min(k + radius + 1, length - 1)], 1);
                add(sum, line[Math.max(k - radius, 0)], -1);
            }
        }
    }

    private static void add(int[] sum, int color, int sign) {
        for (int c = 0; c < 4; c++) {
            // Channel c sits at bits 24 - 8c, so sum[0] is alpha and sum[3] is blue, the same
            // order used to repack.
            sum[c] += sign * (color >>> (24 - 8 * c) & 0xff);
        }
    }
}
