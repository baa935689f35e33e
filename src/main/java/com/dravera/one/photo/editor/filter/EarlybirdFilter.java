/*
 * Builds the Earlybird look as a chain of GPUImage filters run in list order.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Earlybird: a warm sepia tone, faded, with a vignette.
 */
public class EarlybirdFilter extends GPUImageFilterGroup {
    public EarlybirdFilter(Context context) {
        // Sepia comes first, so the later steps tint an image that is already toned. Contrast 0.9
        // pulls values toward 0.5, turning 0.9 into 0.86, and white balance 6000, above the
        // neutral 5000, warms the image.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageSepiaToneFilter(),
                new GPUImageContrastFilter(0.9f),
                new GPUImageWhiteBalanceFilter(6000f, 0f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.35f, 0.75f)));
    }
}
