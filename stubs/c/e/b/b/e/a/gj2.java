// Stand-in for an AdMob internal (minified c.e.b.b.e.a.gj2), the ad manager: n0 = isLoaded.
package c.e.b.b.e.a;

public interface gj2 {
    boolean n0();
}
