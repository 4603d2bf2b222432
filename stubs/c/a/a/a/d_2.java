// Stand-in for Play Billing's BillingClientStateListener (minified c.a.a.a.d_2): a = setup finished,
// b = service disconnected.
package c.a.a.a;

public interface d_2 {
    void a(f_2 billingResult);

    void b();
}
