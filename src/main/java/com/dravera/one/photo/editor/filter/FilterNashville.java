/*
 * Builds the Nashville look from a channel gain, a brightness lift and a contrast cut, run in that
 * order.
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
 * Nashville: a pink and yellow cast, brighter and faded.
 */
public class FilterNashville extends GPUImageFilterGroup {
    public FilterNashville(Context context) {
        // Red is scaled by 1.1 and blue by 0.9, then every channel gains 0.06. After that,
        // contrast 0.9 fades the image, so a grey of 0.2 becomes 0.26 and then 0.284.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageRGBFilter(1.1f, 1.0f, 0.9f),
                new GPUImageBrightnessFilter(0.06f),
                new GPUImageContrastFilter(0.9f)));
    }
}
