// Stand-in for the Firestore ParseContext (minified c.e.d.r.f0.v0) of the LOCAL Firestore
// replacement: a(path) adds a field path to the accumulator's mask, c(path) is a child context.
package c.e.d.r.f0;

public final class v0 {
    private final u0 accumulator;
    private final c.e.d.r.h0.j path;

    v0(u0 accumulator, c.e.d.r.h0.j path) {
        this.accumulator = accumulator;
        this.path = path;
    }

    public void a(c.e.d.r.h0.j field) {
        accumulator.b.add(path.append(field));
    }

    public v0 c(c.e.d.r.h0.j field) {
        return new v0(accumulator, path.append(field));
    }
}
