/*
 * Builds the Inkwell look: greyscale first, then contrast.
 */
package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

/**
 * Inkwell: black and white with more contrast.
 */
public class InkwellFilter extends GPUImageFilterGroup {
    public InkwellFilter(Context context) {
        // Contrast runs on the grey image, so no colour comes back; 1.2 turns a grey of 0.25 into
        // 0.2.
        super(Arrays.<GPUImageFilter>asList(
                new GPUImageGrayscaleFilter(),
                new GPUImageContrastFilter(1.2f)));
    }
}
