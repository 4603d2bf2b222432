// Stand-in for com.google.android.gms.ads.AdListener: callbacks of an ad. The ads stand-ins load
// nothing, so none is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdClosed() {}
}
