// Stand-in for Glide's DownsampleStrategy (minified c.b.a.k.v.c.l): a label passed with a
// transformation (a = fit centre, b = centre inside). The stand-in's decoder always keeps at least the
// target size, so the label changes nothing.
package c.b.a.k.v.c;

public final class l {
    public static final l a = new l();
    public static final l b = new l();

    private l() {}
}
