// Stand-in for Play Billing's BillingResults constants (minified c.a.a.a.q): l = service disconnected,
// i = developer error (invalid purchase token), b = feature not supported.
package c.a.a.a;

public final class q {
    public static final f_2 l = new f_2(-1);
    public static final f_2 i = new f_2(5);
    public static final f_2 b = new f_2(-2);

    private q() {}
}
