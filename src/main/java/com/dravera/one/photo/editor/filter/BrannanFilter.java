package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.ao;
import jp.co.cyberagent.android.gpuimage.a.aq;
import jp.co.cyberagent.android.gpuimage.a.l;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;

/**
 * Brannan: high contrast, muted colours and a warm metallic cast.
 */
public class BrannanFilter extends v {
    public BrannanFilter(Context context) {
        super(Arrays.<u>asList(
                new l(1.4f),
                new aq(0.7f),
                new ao(1.05f, 1.0f, 0.9f)));
    }
}
