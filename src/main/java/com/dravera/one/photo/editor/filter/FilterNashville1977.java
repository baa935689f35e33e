/*
 * Builds the 1977 look from contrast, brightness and a channel gain, run in that order.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

/**
 * 1977: a faded, rosy look, brighter with softer contrast and lifted red.
 */
public class FilterNashville1977 extends GPUImageFilterGroup {
    public FilterNashville1977(Context context) {
        // Contrast runs first, so the 0.1 lift is added unscaled: 0.2 becomes 0.23 and then 0.33.
        // Red is then scaled by 1.1 and green by 0.95.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(0.9f),
                new GPUImageBrightnessFilter(0.1f),
                new GPUImageRGBFilter(1.1f, 0.95f, 1.0f)));
    }
}
