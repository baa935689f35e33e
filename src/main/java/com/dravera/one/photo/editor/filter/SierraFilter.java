/*
 * Builds the Sierra look as a chain of GPUImage filters run in list order.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Sierra: faded and softened, with a vignette.
 */
public class SierraFilter extends GPUImageFilterGroup {
    public SierraFilter(Context context) {
        // Contrast 0.85 and saturation 0.8 fade the image first, then brightness adds 0.05. A grey
        // of 0.2, which saturation leaves alone, becomes 0.245 and then 0.295 before the vignette,
        // which starts at 0.4.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(0.85f),
                new GPUImageSaturationFilter(0.8f),
                new GPUImageBrightnessFilter(0.05f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.4f, 0.75f)));
    }
}
