// Stand-in for Play Billing's BillingClient (minified c.a.a.a.b_2): a = launchBillingFlow,
// b = querySkuDetailsAsync. The one implementation is c_2.
package c.a.a.a;

import android.app.Activity;

public abstract class b_2 {
    public abstract f_2 a(Activity activity, e_2 params);

    public abstract void b(h params, i listener);
}
