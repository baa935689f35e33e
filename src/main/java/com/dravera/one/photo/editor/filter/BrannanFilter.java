/*
 * Builds the Brannan look from contrast, saturation and a per-channel gain, run in that order.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * Brannan: high contrast, muted colours and a warm metallic cast.
 */
public class BrannanFilter extends GPUImageFilterGroup {
    public BrannanFilter(Context context) {
        // Contrast 1.4 turns 0.7 into 0.78. Saturation 0.7 then pulls colours 30% toward grey, and
        // red is multiplied by 1.05 and blue by 0.9.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(1.4f),
                new GPUImageSaturationFilter(0.7f),
                new GPUImageRGBFilter(1.05f, 1.0f, 0.9f)));
    }
}
