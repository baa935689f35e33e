package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.aq;
import jp.co.cyberagent.android.gpuimage.a.bb;
import jp.co.cyberagent.android.gpuimage.a.e;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;

/**
 * Valencia: a light warm fade with a little more saturation.
 */
public class ValenciaFilter extends v {
    public ValenciaFilter(Context context) {
        super(Arrays.<u>asList(
                new bb(6000f, 0f),
                new e(0.05f),
                new aq(1.1f)));
    }
}
