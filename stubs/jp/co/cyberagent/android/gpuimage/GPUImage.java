/*
 * Each call yields a new, unfiltered copy, so callers get a fresh bitmap with the same pixels.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Stand-in for the GPUImage renderer, which needs OpenGL ES and so cannot run here; it takes the
 * library's place in the build. It keeps the members that the editor calls;
 * getBitmapWithFilterApplied renders nothing and returns a new bitmap copied from its argument.
 */
public class GPUImage {
    public GPUImage(Context context) {
    }

    /** Takes the filter that a real renderer would apply; the stand-in applies none. */
    public void setFilter(GPUImageFilter filter) {
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig(), true);
    }

    /** Releases the image that the renderer holds; the stand-in holds none. */
    public void deleteImage() {
    }
}
