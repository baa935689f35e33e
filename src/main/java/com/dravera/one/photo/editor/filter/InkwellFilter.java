package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.l;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;
import jp.co.cyberagent.android.gpuimage.a.x;

/**
 * Inkwell: black and white with more contrast.
 */
public class InkwellFilter extends v {
    public InkwellFilter(Context context) {
        super(Arrays.<u>asList(
                new x(),
                new l(1.2f)));
    }
}
