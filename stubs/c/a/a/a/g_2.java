// Stand-in for Play Billing's PurchasesUpdatedListener (minified c.a.a.a.g_2): the outcome of a
// purchase flow.
package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface g_2 {
    void g(f_2 billingResult, List<Purchase> purchases);
}
