/*
 * Builds the Lord Kelvin look from white balance, saturation and a channel gain, run in that
 * order.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Lord Kelvin: a strongly warm, saturated, orange-tinted look.
 */
public class LordKelvinFilter extends GPUImageFilterGroup {
    public LordKelvinFilter(Context context) {
        // White balance 7500 warms the image well past the neutral 5000, and saturation 1.2
        // strengthens the cast. The gain keeps red at 1.1 and cuts blue to 0.8, so a blue of 0.5
        // leaves as 0.4.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageWhiteBalanceFilter(7500f, 0f),
                new GPUImageSaturationFilter(1.2f),
                new GPUImageRGBFilter(1.1f, 1.0f, 0.8f)));
    }
}
