package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.ao;
import jp.co.cyberagent.android.gpuimage.a.e;
import jp.co.cyberagent.android.gpuimage.a.l;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;

/**
 * 1977: a faded, rosy look, brighter with softer contrast and lifted red.
 */
public class FilterNashville1977 extends v {
    public FilterNashville1977(Context context) {
        super(Arrays.<u>asList(
                new l(0.9f),
                new e(0.1f),
                new ao(1.1f, 0.95f, 1.0f)));
    }
}
