// Stand-in for Play Billing's SkuDetailsParams (minified c.a.a.a.h): a = sku type ("subs"), b = the SKUs.
package c.a.a.a;

import java.util.List;

public final class h {
    public String a;
    public List<String> b;
}
