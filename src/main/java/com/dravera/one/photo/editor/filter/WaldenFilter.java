package com.dravera.one.photo.editor.filter;

import android.content.Context;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.a.ao;
import jp.co.cyberagent.android.gpuimage.a.aq;
import jp.co.cyberagent.android.gpuimage.a.e;
import jp.co.cyberagent.android.gpuimage.a.u;
import jp.co.cyberagent.android.gpuimage.a.v;

/**
 * Walden: brighter, with a yellow cast.
 */
public class WaldenFilter extends v {
    public WaldenFilter(Context context) {
        super(Arrays.<u>asList(
                new e(0.1f),
                new aq(1.2f),
                new ao(1.0f, 1.0f, 0.85f)));
    }
}
