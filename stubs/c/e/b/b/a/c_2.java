// Stand-in for AdMob's AdListener (minified c.e.b.b.a.c_2): callbacks of an ad (y = loaded,
// e = closed). The ads stand-ins load nothing, so none is ever called.
package c.e.b.b.a;

public abstract class c_2 {
    public void y() {}

    public void e() {}
}
