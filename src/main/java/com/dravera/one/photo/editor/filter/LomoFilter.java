package com.dravera.one.photo.editor.filter;

import android.content.Context;
import android.graphics.PointF;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.aq;
import jp.co.cyberagent.android.gpuimage.a.ba;
import jp.co.cyberagent.android.gpuimage.a.l;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;

/**
 * Lomo: punchy contrast and saturation with a heavy vignette.
 */
public class LomoFilter extends v {
    public LomoFilter(Context context) {
        super(Arrays.<u>asList(
                new l(1.5f),
                new aq(1.4f),
                new ba(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.2f, 0.75f)));
    }
}
