package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.ba;
import jp.co.cyberagent.android.gpuimage.a.bb;
import jp.co.cyberagent.android.gpuimage.a.e;
import jp.co.cyberagent.android.gpuimage.a.l;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;

/**
 * Rise: a soft, warm glow, brighter, with a light vignette.
 */
public class RiseFilter extends v {
    public RiseFilter(Context context) {
        super(Arrays.<u>asList(
                new e(0.08f),
                new bb(5600f, 0f),
                new l(0.95f),
                new ba(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.5f, 0.75f)));
    }
}
