// Stand-in for Play Billing's AcknowledgePurchaseParams (minified c.a.a.a.a_2): a = purchase token.
package c.a.a.a;

public final class a_2 {
    public String a;
}
