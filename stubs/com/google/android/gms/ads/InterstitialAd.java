// Stand-in for com.google.android.gms.ads.InterstitialAd that never loads: its ad loader keeps no ad
// manager, so the app's isLoaded check is false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.InterstitialAdLoader;

public final class InterstitialAd {
    public final InterstitialAdLoader adLoader = new InterstitialAdLoader();

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    /** Nothing is loaded. */
    public void loadAd(AdRequest request) {}

    /** Never called back, since nothing loads. */
    public void setAdListener(AdListener listener) {}

    public void show() {
        Log.w("Ads", "no interstitial to show: the stand-in loads none");
    }
}
