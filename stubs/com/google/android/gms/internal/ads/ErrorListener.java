// Stand-in for an AdMob internal (obfuscated in the SDK, named here for what it does): an error listener
// of the ads SDK's own HTTP loader, implemented by UrlLoadErrorListener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.ads.zzap;

public interface ErrorListener {
    void onErrorResponse(zzap error);
}
