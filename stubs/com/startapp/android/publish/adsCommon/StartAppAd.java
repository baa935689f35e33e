/*
 * Every body is empty, whereas the real class loads and shows ads.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad service, which is not rebuilt here: it keeps the members that the
 * editor calls and shows no ad.
 */
public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void showAd(Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
