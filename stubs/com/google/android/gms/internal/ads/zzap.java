// Stand-in for an AdMob internal, com.google.android.gms.internal.ads.zzap: the ads SDK's HTTP error.
package com.google.android.gms.internal.ads;

public class zzap extends Exception {
    public zzap(String message) {
        super(message);
    }
}
