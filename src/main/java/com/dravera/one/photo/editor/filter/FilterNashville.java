package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.ao;
import jp.co.cyberagent.android.gpuimage.a.e;
import jp.co.cyberagent.android.gpuimage.a.l;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;

/**
 * Nashville: a pink and yellow cast, brighter and faded.
 */
public class FilterNashville extends v {
    public FilterNashville(Context context) {
        super(Arrays.<u>asList(
                new ao(1.1f, 1.0f, 0.9f),
                new e(0.06f),
                new l(0.9f)));
    }
}
