// Stand-in for Play Billing's BillingResult (minified c.a.a.a.f_2): a = the response code
// (0 OK, 1 user cancelled, 5 developer error, 6 error, -1 service disconnected, -2 not supported, -3 timeout).
package c.a.a.a;

public final class f_2 {
    public final int a;

    public f_2(int responseCode) {
        a = responseCode;
    }
}
