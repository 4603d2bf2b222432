// Stand-in for an AdMob internal (obfuscated in the SDK, named here for what it does): the ad manager.
package com.google.android.gms.internal.ads;

public interface AdManager {
    boolean isLoaded();
}
