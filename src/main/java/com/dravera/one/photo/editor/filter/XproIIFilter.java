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
 * X-Pro II: strong contrast and saturation, a yellow-green cast and a vignette.
 */
public class XproIIFilter extends v {
    public XproIIFilter(Context context) {
        super(Arrays.<u>asList(
                new l(1.3f),
                new aq(1.3f),
                new ao(1.05f, 1.05f, 0.9f),
                new ba(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f)));
    }
}
