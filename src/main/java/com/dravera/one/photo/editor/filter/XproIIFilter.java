/*
 * Builds the X-Pro II look as a chain of GPUImage filters run in list order.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * X-Pro II: strong contrast and saturation, a yellow-green cast and a vignette.
 */
public class XproIIFilter extends GPUImageFilterGroup {
    public XproIIFilter(Context context) {
        // Contrast and saturation are both 1.3, so contrast turns 0.8 into 0.89. The gain of 1.05
        // on red and green against 0.9 on blue gives the yellow-green cast, and the vignette
        // starts at 0.3.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageContrastFilter(1.3f),
                new GPUImageSaturationFilter(1.3f),
                new GPUImageRGBFilter(1.05f, 1.05f, 0.9f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f)));
    }
}
