/*
 * Builds the Walden look from brightness, saturation and a channel gain, run in that order.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * Walden: brighter, with a yellow cast.
 */
public class WaldenFilter extends GPUImageFilterGroup {
    public WaldenFilter(Context context) {
        // The gain scales only blue, by 0.85, so a blue of 0.6 leaves as 0.51, which gives the
        // yellow cast over the brightened, more saturated image.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageBrightnessFilter(0.1f),
                new GPUImageSaturationFilter(1.2f),
                new GPUImageRGBFilter(1.0f, 1.0f, 0.85f)));
    }
}
