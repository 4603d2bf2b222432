// Stand-in for AdMob's InterstitialAd (minified c.e.b.b.a.k) that never loads: a (the ad loader) keeps
// no ad manager, so the app's isLoaded check is false and e() (show) has nothing to show.
package c.e.b.b.a;

import android.content.Context;
import android.util.Log;

import c.e.b.b.e.a.dl2;

public final class k {
    public final dl2 a = new dl2();

    public k(Context context) {}

    /** setAdUnitId. */
    public void c(String adUnitId) {}

    /** loadAd: nothing is loaded. */
    public void a(e_2 request) {}

    /** setAdListener: never called back, since nothing loads. */
    public void b(c_2 listener) {}

    /** show. */
    public void e() {
        Log.w("Ads", "no interstitial to show: the stand-in loads none");
    }
}
