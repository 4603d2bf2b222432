// Stand-in for Play Billing's SkuDetailsResponseListener (minified c.a.a.a.i).
package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i {
    void a(f_2 billingResult, List<SkuDetails> skuDetails);
}
