/*
 * Base activity that resolves the current user id, binds a UserDataViewModel for it, and keeps a
 * per-screen visit count that decides when an interstitial ad is shown. onResume reloads the
 * counts from the state_ads file and bumps this screen's count. onPause writes the map back, and
 * onDestroy shows the loaded interstitial when the count is a multiple of five. All ad work is
 * skipped unless AppUtils.currentEts exists and its billing period is not valid, and counting and
 * showing also need adsEnabled. The user id is saved again in onSaveInstanceState so a recreated
 * activity can find it.
 */
package app.couture.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.ads.InterstitialAdLoader;
import com.google.android.gms.internal.ads.AdManager;

import app.phone.format.Converters;
import app.util.AppUtils;
import app.viewmodel.UserDataViewModel;
import app.viewmodel.UserDataViewModelFactory;

import com.google.android.material.snackbar.Snackbar;
import com.galdedex.couture.fragments.dialog.LoadingFragment;

import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import c.e.b.b.b.AdsLog;

public abstract class AdsBaseActivity extends AppCompatActivity {
    /**
     * Visits per screen, keyed by getLocalClassName(). It stays null until the first onResume that
     * passes the billing check.
     */
    public HashMap<String, Integer> adsCounts;
    public LoadingFragment loadingFragment;
    public UserDataViewModel viewModel;

    public InterstitialAd interstitialAd;
    /**
     * Gates both the increment in onResume and the show in onDestroy; it is off by default.
     */
    public boolean adsEnabled = false;
    public String userId = "";

    /**
     * Returns a short snackbar with empty text and a yellow action color, so callers must set the
     * text and action before showing it.
     */
    public Snackbar createSnackbar(View view) {
        Snackbar snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT);
        snackbar.setActionTextColor(Color.YELLOW);
        return snackbar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingFragment = LoadingFragment.getInstance();

        // Saved state is used only when there is no cached current user, and the cached user wins
        // otherwise. The current_user.txt file is the fallback when there is neither saved state
        // nor a cached user.
        if(savedInstanceState != null && AppUtils.currentUser == null) {
            userId = savedInstanceState.getString("id");
        } else if(AppUtils.currentUser != null){
            userId = AppUtils.currentUser.getId();
        } else {
            userId = Converters.readFile(this, "current_user.txt");
        }

        ActionBar ab = getSupportActionBar();
        if (ab != null)
            ab.setDisplayHomeAsUpEnabled(true);

        // The factory receives userId, so the id must be resolved before the view model is built.
        ViewModelProvider.Factory factory = new UserDataViewModelFactory(getApplication(), userId);
        // Reuse the view model kept in the store under its default key, or create it through the factory
        ViewModelStore store = getViewModelStore();
        String canonicalName = UserDataViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This matches ViewModelProvider's default key format, so a model stored under the default
        // key is reused instead of rebuilt.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.mMap.get(key);
        if (UserDataViewModel.class.isInstance(model)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            model = factory instanceof ViewModelProvider.KeyedFactory ? ((ViewModelProvider.KeyedFactory) factory).create(key, UserDataViewModel.class) : factory.create(UserDataViewModel.class);
            // When an entry is replaced, the old model gets onCleared so it can release what it
            // holds.
            ViewModel previous = store.mMap.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (UserDataViewModel) model;
        // The observer is bound to this activity's lifecycle, so it stops receiving data once the
        // activity is destroyed.
        viewModel.getData().observe(this, new UserDataObserver(this));
    }

    @Override
    public void onDestroy() {
        // interstitialAd is dereferenced below, so it must be set whenever adsEnabled is true and
        // billing is not valid.
        if(AppUtils.currentEts != null && !AppUtils.currentEts.getBilling().validPeriod() && adsEnabled) {
            String key = getLocalClassName();
            // A screen with no stored count reads as 0, which also passes the multiple-of-five
            // check.
            int value = (adsCounts == null || adsCounts.get(key) == null) ? 0 : adsCounts.get(key);
            boolean loaded = false;
            InterstitialAdLoader adLoader = interstitialAd.adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The ad counts as loaded only if its manager exists and reports loaded. A
                // RemoteException from this check is logged and leaves loaded false.
                AdManager adManager = adLoader.adManager;
                if (adManager != null) {
                    loaded = adManager.isLoaded();
                }
            } catch (RemoteException e) {
                AdsLog.logError("#007 Could not call remote method.", e);
            }
            // The interstitial is shown on every fifth visit of the screen
            if(loaded && value % 5 == 0) {
                // Example: counts of 5 and 10 show the ad, while counts of 6 through 9 do not.
                interstitialAd.show();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This runs whatever the billing state is, and with a null map the file is overwritten
        // with no pairs.
        HashMap<String, Integer> adsCounts = this.adsCounts;
        // Visit counts are stored as "screen;=;count!=!" pairs
        StringBuilder formattedString = new StringBuilder();
        if(adsCounts != null) {
            for(Map.Entry<String, Integer> entry : adsCounts.entrySet()) {
                // Example: the map {MainActivity=3} is written as MainActivity;=;3!=!.
                formattedString.append(entry.getKey().toString()).append(";=;").append(entry.getValue().toString()).append("!=!");
            }
        }
        Converters.writeFile(this, "state_ads", formattedString.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        if(AppUtils.currentEts != null && !AppUtils.currentEts.getBilling().validPeriod()) {
            String ads = Converters.readFile(this, "state_ads");
            // A fresh map is built on each resume, so the counts on disk replace any that were
            // held in memory.
            HashMap[] list = new HashMap[]{new HashMap<String, Integer>()};
            if(ads != null) {
                String[] chunks = ads.split("!=!");
                for (String chunk : chunks) {
                    String[] parts = chunk.split(";=;");
                    // Chunks that don't split into exactly a name and a count are skipped, and
                    // each count must parse as an int.
                    if (parts.length == 2) {
                        list[0].put(parts[0], Integer.parseInt(parts[1]));
                    }
                }
            }
            // The field takes the map before the increment, so the increment below also lands in
            // adsCounts.
            adsCounts = list[0];
            // Example: with MainActivity;=;3!=! on disk, the map holds MainActivity=4 after this
            // resume.
            if(adsEnabled)
                list[0].put(getLocalClassName(), (list[0].get(getLocalClassName()) != null) ? (Integer) list[0].get(getLocalClassName()) + 1 : 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this back, but only when no cached current user exists.
        outState.putString("id", userId);
        outState.putInt("clients", AppUtils.lastRequestCode);
    }
}
