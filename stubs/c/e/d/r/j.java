// Stand-in for the Firestore public FieldPath (minified c.e.d.r.j) of the LOCAL Firestore
// replacement: a(dotted) is fromDotSeparatedPath, field a the model path.
package c.e.d.r;

public final class j {
    public final c.e.d.r.h0.j a;

    private j(c.e.d.r.h0.j path) {
        this.a = path;
    }

    public static j a(String dotted) {
        return new j(new c.e.d.r.h0.j(java.util.Arrays.asList(dotted.split("\\."))));
    }
}
