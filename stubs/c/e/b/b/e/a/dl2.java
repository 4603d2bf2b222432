// Stand-in for an AdMob internal (minified c.e.b.b.e.a.dl2), the interstitial's loader: e is its ad
// manager, which stays null because the stand-in never loads.
package c.e.b.b.e.a;

public final class dl2 {
    public gj2 e;
}
