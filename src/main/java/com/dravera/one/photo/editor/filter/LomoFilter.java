/*
 * Builds the Lomo look from strong contrast, strong saturation and a vignette, run in that order.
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

/**
 * Lomo: punchy contrast and saturation with a heavy vignette.
 */
public class LomoFilter extends GPUImageFilterGroup {
    public LomoFilter(Context context) {
        // Contrast 1.5 turns 0.8 into 0.95, and values above about 0.83 reach 1. The vignette
        // starts at 0.2 from the centre, which gives the heavy darkening.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(1.5f),
                new GPUImageSaturationFilter(1.4f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.2f, 0.75f)));
    }
}
