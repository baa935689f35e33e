/*
 * Builds the Amaro look as a chain of GPUImage filters that run in list order, each one's output
 * feeding the next.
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
 * Amaro: brighter and more saturated, with a dark vignette.
 */
public class AmaroFilter extends GPUImageFilterGroup {
    public AmaroFilter(Context context) {
        // Brightness runs before contrast, so the 0.05 lift is stretched too: 0.6 becomes 0.65 and
        // then 0.665. The vignette darkens from 0.3 to 0.75 away from the centre.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageBrightnessFilter(0.05f),
                new GPUImageContrastFilter(1.1f),
                new GPUImageSaturationFilter(1.3f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f)));
    }
}
