/*
 * Clips a frame's children to the shape of a mask bitmap by drawing them into an offscreen layer
 * and then blending the mask over that layer.
 */
package com.dravera.one.photo.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose children show only inside the opaque part of its mask drawable, which is
 * stretched over the whole layout.
 */
public class MFLayout extends FrameLayout {
    BitmapDrawable mask;

    public MFLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMask(int maskResId) {
        // mutate gives this view its own drawable state, so the paint mode set next does not reach
        // other users of the same resource.
        mask = (BitmapDrawable) getResources().getDrawable(maskResId).mutate();
        // DST_IN keeps the pixels already in the layer only as far as the mask is opaque.
        mask.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mask == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // The children are drawn into a layer that the mask then cuts to its shape.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        // The bounds are set on every draw so that the mask follows size changes.
        mask.setBounds(0, 0, getWidth(), getHeight());
        mask.draw(canvas);
        // Restoring the layer composites the masked children onto the real canvas.
        canvas.restoreToCount(layer);
    }
}
