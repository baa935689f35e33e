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
 * Hudson: a cool, bright look with a vignette.
 */
public class HudsonFilter extends v {
    public HudsonFilter(Context context) {
        super(Arrays.<u>asList(
                new bb(4200f, 0f),
                new e(0.08f),
                new l(1.1f),
                new ba(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.4f, 0.75f)));
    }
}
