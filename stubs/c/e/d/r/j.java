// Stand-in for the Firestore public FieldPath (minified c.e.d.r.j) of the LOCAL Firestore
// replacement: a(dotted) is fromDotSeparatedPath, field a the model path.
package c.e.d.r;

public final class j {
    public final c.e.d.r.h0.j a;

    private j(c.e.d.r.h0.j path) {
        this.a = path;
    }

    public static j a(String dotted) {
        if (dotted == null) {
            throw new NullPointerException("Provided field path must not be null.");
        }
        String[] segments = dotted.split("\\.", -1);
        for (String segment : segments) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid field path (" + dotted
                        + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
            }
        }
        return new j(new c.e.d.r.h0.j(java.util.Arrays.asList(segments)));
    }
}
