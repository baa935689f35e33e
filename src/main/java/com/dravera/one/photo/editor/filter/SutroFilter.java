/*
 * Builds the Sutro look as a chain of GPUImage filters run in list order.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Sutro: dark and desaturated with a purple cast and a heavy vignette.
 */
public class SutroFilter extends GPUImageFilterGroup {
    public SutroFilter(Context context) {
        // Saturation 0.6 dulls the colours before contrast 1.2 widens the spread, so a grey of 0.3
        // becomes 0.26. Green is then cut to 0.9 and blue raised to 1.05, and the vignette starts
        // at 0.25, close to the centre.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageSaturationFilter(0.6f),
                new GPUImageContrastFilter(1.2f),
                new GPUImageRGBFilter(1.0f, 0.9f, 1.05f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.25f, 0.75f)));
    }
}
