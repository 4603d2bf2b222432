// Stand-in for Play Billing's BillingFlowParams (minified c.a.a.a.e_2) and its Builder (a_2): the SKUs
// to buy.
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class e_2 {
    final ArrayList<SkuDetails> skuDetails;

    private e_2(ArrayList<SkuDetails> skuDetails) {
        this.skuDetails = skuDetails == null ? new ArrayList<>() : new ArrayList<>(skuDetails);
    }

    public static final class a_2 {
        public ArrayList<SkuDetails> a;

        public e_2 a() {
            return new e_2(a);
        }
    }
}
