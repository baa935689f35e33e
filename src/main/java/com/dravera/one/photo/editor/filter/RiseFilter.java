/*
 * Builds the Rise look as a chain of GPUImage filters run in list order.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Rise: a soft, warm glow, brighter, with a light vignette.
 */
public class RiseFilter extends GPUImageFilterGroup {
    public RiseFilter(Context context) {
        // Leaving aside the white balance between them, brightness 0.08 and contrast 0.95 take 0.5
        // to 0.58 and then to 0.576. White balance 5600 warms the image slightly. The vignette
        // starts at 0.5, so only the outer parts darken.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageBrightnessFilter(0.08f),
                new GPUImageWhiteBalanceFilter(5600f, 0f),
                new GPUImageContrastFilter(0.95f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.5f, 0.75f)));
    }
}
