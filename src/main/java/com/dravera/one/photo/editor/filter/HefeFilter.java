package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.aq;
import jp.co.cyberagent.android.gpuimage.a.ba;
import jp.co.cyberagent.android.gpuimage.a.bb;
import jp.co.cyberagent.android.gpuimage.a.l;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;

/**
 * Hefe: strong contrast and saturation, warm, with a vignette.
 */
public class HefeFilter extends v {
    public HefeFilter(Context context) {
        super(Arrays.<u>asList(
                new l(1.3f),
                new aq(1.3f),
                new bb(5600f, 0f),
                new ba(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.4f, 0.75f)));
    }
}
