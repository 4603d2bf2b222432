/*
 * Ad listener that starts loading a fresh ad into the owner's same InterstitialAd object each time
 * that ad is closed.
 */
package app.couture.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdListener extends AdListener {
    public final AdsBaseActivity owner;

    public InterstitialAdListener(AdsBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        // UserDataObserver sets owner.interstitialAd before it attaches this listener.
        InterstitialAd ad = owner.interstitialAd;
        AdRequest.Builder builder = new AdRequest.Builder();
        ad.loadAd(new AdRequest(builder));
    }
}
