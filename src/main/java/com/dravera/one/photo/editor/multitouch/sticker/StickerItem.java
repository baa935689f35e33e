/*
 * Base for stickers: subclasses give a size and draw at the origin. This class applies the
 * position, turn and scale when drawing and reverses them for hit tests.
 */
package com.dravera.one.photo.editor.multitouch.sticker;

import android.graphics.Canvas;

/**
 * A sticker on the photo: its centre, scale and angle in degrees, which PhotoSortrView changes by
 * touch. A sticker is placed when it is first shown.
 */
public abstract class StickerItem {
    /**
     * The centre is in the view's pixels; the sticker is drawn and hit-tested around it.
     */
    public float centerX;
    public float centerY;
    public float scale = 1f;
    public float angle;
    public boolean placed;

    protected abstract int getWidth();

    protected abstract int getHeight();

    /** Draws the sticker unturned and unscaled, centred on the origin. */
    protected abstract void drawAtOrigin(Canvas canvas);

    public void draw(Canvas canvas) {
        // The steps go translate, rotate, then scale, so the sticker turns and grows about its own
        // centre. save and restore leave the canvas unchanged for the next sticker.
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(angle);
        canvas.scale(scale, scale);
        drawAtOrigin(canvas);
        canvas.restore();
    }

    /** Whether the point lies on the sticker as it is turned and scaled. */
    public boolean contains(float x, float y) {
        // The point is turned back around the centre, which turns the test into a plain box check;
        // at angle 90, a point 10 px below the centre maps to 10 px along local x.
        double radians = Math.toRadians(-angle);
        float dx = x - centerX;
        float dy = y - centerY;
        double localX = dx * Math.cos(radians) - dy * Math.sin(radians);
        double localY = dx * Math.sin(radians) + dy * Math.cos(radians);
        // The half sizes are scaled, so a sticker 100 px wide at scale 2 takes points up to 100 px
        // either side of its centre.
        return Math.abs(localX) <= getWidth() * scale / 2 && Math.abs(localY) <= getHeight() * scale / 2;
    }
}
