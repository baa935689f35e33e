/*
 * Builds the Hefe look as a chain of GPUImage filters run in list order.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Hefe: strong contrast and saturation, warm, with a vignette.
 */
public class HefeFilter extends GPUImageFilterGroup {
    public HefeFilter(Context context) {
        // Contrast 1.3 turns 0.3 into 0.24, and saturation 1.3 then pushes colours away from grey.
        // White balance 5600 warms the image a little. The vignette starts at 0.4, but even the
        // corners, about 0.71 from the centre, stay short of its full strength at 0.75.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(1.3f),
                new GPUImageSaturationFilter(1.3f),
                new GPUImageWhiteBalanceFilter(5600f, 0f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.4f, 0.75f)));
    }
}
