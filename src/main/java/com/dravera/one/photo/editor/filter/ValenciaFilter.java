/*
 * Builds the Valencia look from white balance, brightness and saturation, run in that order.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Valencia: a light warm fade with a little more saturation.
 */
public class ValenciaFilter extends GPUImageFilterGroup {
    public ValenciaFilter(Context context) {
        // White balance 6000 warms the image a little and brightness adds 0.05 to each channel.
        // Saturation 1.1 then moves colours 10% further from grey. There is no contrast step and
        // no vignette.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageWhiteBalanceFilter(6000f, 0f),
                new GPUImageBrightnessFilter(0.05f),
                new GPUImageSaturationFilter(1.1f)));
    }
}
