/*
 * Builds the Hudson look as a chain of GPUImage filters run in list order.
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
 * Hudson: a cool, bright look with a vignette.
 */
public class HudsonFilter extends GPUImageFilterGroup {
    public HudsonFilter(Context context) {
        // White balance 4200, below the neutral 5000, cools the image first. Brightness then adds
        // 0.08 and contrast 1.1 stretches the result, so 0.5 becomes 0.588. The vignette starts at
        // 0.4 from the centre.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageWhiteBalanceFilter(4200f, 0f),
                new GPUImageBrightnessFilter(0.08f),
                new GPUImageContrastFilter(1.1f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.4f, 0.75f)));
    }
}
