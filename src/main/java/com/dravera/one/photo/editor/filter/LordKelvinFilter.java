package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.ao;
import jp.co.cyberagent.android.gpuimage.a.aq;
import jp.co.cyberagent.android.gpuimage.a.bb;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;

/**
 * Lord Kelvin: a strongly warm, saturated, orange-tinted look.
 */
public class LordKelvinFilter extends v {
    public LordKelvinFilter(Context context) {
        super(Arrays.<u>asList(
                new bb(7500f, 0f),
                new aq(1.2f),
                new ao(1.1f, 1.0f, 0.8f)));
    }
}
