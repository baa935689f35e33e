/*
 * Builds the Toaster look from white balance, contrast and a vignette, run in that order.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Toaster: a burnt, warm look with raised contrast and a vignette.
 */
public class ToasterFilter extends GPUImageFilterGroup {
    public ToasterFilter(Context context) {
        // White balance 8000 sits well above the neutral 5000, for a strong warm cast. Contrast
        // 1.2 then turns 0.7 into 0.74, and the vignette starts at 0.3 from the centre.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageWhiteBalanceFilter(8000f, 0f),
                new GPUImageContrastFilter(1.2f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f)));
    }
}
