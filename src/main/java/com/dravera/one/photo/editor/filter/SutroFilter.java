package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.ao;
import jp.co.cyberagent.android.gpuimage.a.aq;
import jp.co.cyberagent.android.gpuimage.a.ba;
import jp.co.cyberagent.android.gpuimage.a.l;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;

/**
 * Sutro: dark and desaturated with a purple cast and a heavy vignette.
 */
public class SutroFilter extends v {
    public SutroFilter(Context context) {
        super(Arrays.<u>asList(
                new aq(0.6f),
                new l(1.2f),
                new ao(1.0f, 0.9f, 1.05f),
                new ba(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.25f, 0.75f)));
    }
}
