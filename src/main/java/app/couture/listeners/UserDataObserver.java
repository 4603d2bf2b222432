package app.couture.listeners;

import com.galdedex.couture.R;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.User;

import java.util.HashMap;

import app.util.AppUtils;

import androidx.lifecycle.Observer;

public final class UserDataObserver implements Observer {
    public final AdsBaseActivity activity;

    @Override
    public final void onChanged(Object value) {
        // A null map changes nothing; otherwise "ets" must be present, since getBilling is called
        // on it below.
        HashMap map = (HashMap) value;
        if (map != null) {
            AppUtils.currentUser = (User) map.get("users");
            AppUtils.currentEts = (Ets) map.get("ets");
            AppUtils.clientCount = (Integer) map.get("clients");
            // without a valid billing period an interstitial ad is set up
            if (!AppUtils.currentEts.getBilling().validPeriod()) {
                (activity.interstitialAd = new c.e.b.b.a.k(activity)).c(activity.getString(R.string.ADMOB_INTERSTITIEL));
                c.e.b.b.a.k ad = activity.interstitialAd;
                c.e.b.b.a.e_2.a_2 builder = new c.e.b.b.a.e_2.a_2();
                ad.a(new c.e.b.b.a.e_2(builder));
                // This listener requests a new ad into the same interstitialAd from its e
                // callback.
                activity.interstitialAd.b(new InterstitialAdListener(activity));
            }
        }
    }

    public UserDataObserver(AdsBaseActivity activity) {
        this.activity = activity;
    }
}
