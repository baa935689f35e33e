package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.as;
import jp.co.cyberagent.android.gpuimage.a.ba;
import jp.co.cyberagent.android.gpuimage.a.bb;
import jp.co.cyberagent.android.gpuimage.a.l;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;

/**
 * Earlybird: a warm sepia tone, faded, with a vignette.
 */
public class EarlybirdFilter extends v {
    public EarlybirdFilter(Context context) {
        super(Arrays.<u>asList(
                new as(),
                new l(0.9f),
                new bb(6000f, 0f),
                new ba(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.35f, 0.75f)));
    }
}
