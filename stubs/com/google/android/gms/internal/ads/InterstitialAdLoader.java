// Stand-in for an AdMob internal (obfuscated in the SDK, named here for what it does), the
// interstitial's loader: its ad manager stays null because the stand-in never loads.
package com.google.android.gms.internal.ads;

public final class InterstitialAdLoader {
    public AdManager adManager;
}
