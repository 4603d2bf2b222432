/*
 * Observer of the user data map. It copies the users, ets and clients entries into static AppUtils
 * fields. When the establishment's billing period is not valid, it creates an interstitial ad,
 * starts loading it, and attaches an InterstitialAdListener that reloads the ad after each close.
 */
package app.couture.listeners;

import com.galdedex.couture.R;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.User;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

import app.util.AppUtils;

import androidx.lifecycle.Observer;

public final class UserDataObserver implements Observer {
    public final AdsBaseActivity activity;

    @Override
    public final void onChanged(Object value) {
        HashMap map = (HashMap) value;
        // A null map leaves the earlier AppUtils values as they were.
        if (map != null) {
            AppUtils.currentUser = (User) map.get("users");
            AppUtils.currentEts = (Ets) map.get("ets");
            AppUtils.clientCount = (Integer) map.get("clients");
            // without a valid billing period an interstitial ad is set up
            if (!AppUtils.currentEts.getBilling().validPeriod()) {
                (activity.interstitialAd = new InterstitialAd(activity)).setAdUnitId(activity.getString(R.string.ADMOB_INTERSTITIEL));
                InterstitialAd ad = activity.interstitialAd;
                AdRequest.Builder builder = new AdRequest.Builder();
                ad.loadAd(new AdRequest(builder));
                // The listener reads activity.interstitialAd, which is assigned a few lines above,
                // so the listener can reload that same object.
                activity.interstitialAd.setAdListener(new InterstitialAdListener(activity));
            }
        }
    }

    public UserDataObserver(AdsBaseActivity activity) {
        this.activity = activity;
    }
}
