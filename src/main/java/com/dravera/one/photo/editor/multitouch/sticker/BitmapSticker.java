/*
 * Shows a bitmap as a sticker. StickerItem supplies the position, turn and scale, and this class
 * gives the bitmap's size and draws it centred on the origin.
 */
package com.dravera.one.photo.editor.multitouch.sticker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 * A sticker that shows a bitmap, such as a styled text drawn by TextActivity.
 */
public class BitmapSticker extends StickerItem {
    private final BitmapDrawable drawable;

    public BitmapSticker(Bitmap bitmap, Resources resources) {
        drawable = new BitmapDrawable(resources, bitmap);
    }

    @Override
    protected int getWidth() {
        // The intrinsic size follows the density of the given resources, and contains uses this
        // same size for hit tests.
        return drawable.getIntrinsicWidth();
    }

    @Override
    protected int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    protected void drawAtOrigin(Canvas canvas) {
        // The bounds are centred on the origin, so StickerItem's translate puts the bitmap's
        // middle at centerX and centerY.
        drawable.setBounds(-getWidth() / 2, -getHeight() / 2, getWidth() / 2, getHeight() / 2);
        drawable.draw(canvas);
    }
}
