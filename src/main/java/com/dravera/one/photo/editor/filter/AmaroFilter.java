package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.aq;
import jp.co.cyberagent.android.gpuimage.a.ba;
import jp.co.cyberagent.android.gpuimage.a.e;
import jp.co.cyberagent.android.gpuimage.a.l;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;

/**
 * Amaro: brighter and more saturated, with a dark vignette.
 */
public class AmaroFilter extends v {
    public AmaroFilter(Context context) {
        super(Arrays.<u>asList(
                new e(0.05f),
                new l(1.1f),
                new aq(1.3f),
                new ba(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f)));
    }
}
