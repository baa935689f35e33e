/*
 * Keeps a list of stickers, draws them in list order, and edits them by touch while switched on. A
 * down event picks the sticker under the finger. One-finger moves shift its centre by the change
 * since the last event, and two-finger moves set its scale and angle relative to their values when
 * the second finger landed. Stickers are changed in place in the caller's list.
 */
package com.dravera.one.photo.editor.multitouch.photosortr;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dravera.one.photo.editor.multitouch.sticker.StickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the stickers over the photo. While active, one finger drags the sticker under it and two
 * fingers scale and turn it; while inactive it takes no touch, so touches reach the views below.
 */
public class PhotoSortrView extends View {
    /**
     * Replaced by the caller's own list in loadStickers; later items draw on top and win hit
     * tests.
     */
    private List<StickerItem> stickers = new ArrayList<>();
    private boolean active;
    private StickerItem selected;
    private float lastX;
    private float lastY;
    /**
     * These are captured when the second finger lands, and pinch moves are measured against them
     * rather than the last event, so returning the fingers to where they started restores the
     * sticker.
     */
    private float startSpacing;
    private float startRotation;
    private float startScale;
    private float startAngle;

    public PhotoSortrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhotoSorterActive(boolean active) {
        this.active = active;
    }

    /** Switches sticker editing on or off. */
    public void handleCenterKey() {
        setPhotoSorterActive(!active);
    }

    /** Shows the stickers of the list; one not yet placed goes to the centre of this view. */
    public void loadStickers(Context context, List<StickerItem> stickers) {
        this.stickers = stickers;
        for (StickerItem sticker : stickers) {
            if (!sticker.placed) {
                // getWidth and getHeight are 0 before layout, so stickers loaded then start at the
                // top-left corner.
                sticker.centerX = getWidth() / 2f;
                sticker.centerY = getHeight() / 2f;
                sticker.placed = true;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the down event sends the rest of that gesture to the views beneath.
        if (!active) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost sticker under the finger, the last one drawn, is taken.
                selected = null;
                for (StickerItem sticker : stickers) {
                    if (sticker.contains(event.getX(), event.getY())) {
                        selected = sticker;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger sets up a pinch; pinch moves keep using pointers 0 and 1.
                if (selected != null && event.getPointerCount() == 2) {
                    startSpacing = spacing(event);
                    startRotation = rotation(event);
                    startScale = selected.scale;
                    startAngle = selected.angle;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected == null) {
                    break;
                }
                if (event.getPointerCount() >= 2) {
                    // For example, fingers 100 px apart at the start and 150 px apart now give 1.5
                    // times the starting scale.
                    selected.scale = startScale * spacing(event) / startSpacing;
                    // Where atan2 wraps between 180 and -180 the angle jumps by 360, which draws
                    // the same.
                    selected.angle = startAngle + rotation(event) - startRotation;
                } else {
                    selected.centerX += event.getX() - lastX;
                    selected.centerY += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from the finger that stays down.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // Resetting the last position keeps the next one-finger move from jumping by the
                // gap between the two fingers.
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
                selected = null;
                break;
        }
        // Every event is consumed while active, even when no sticker is hit.
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float rotation(MotionEvent event) {
        // This is the angle in degrees, from -180 to 180, of the line from finger 1 to finger 0,
        // the unit canvas.rotate also uses.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
