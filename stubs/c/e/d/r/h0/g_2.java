// Stand-in for the Firestore DocumentKey (minified c.e.d.r.h0.g_2) of the LOCAL Firestore
// replacement: the full path of a document ("ets/E1").
package c.e.d.r.h0;

public final class g_2 {
    public final String path;

    public g_2(String path) {
        this.path = path;
    }

    public String id() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && ((g_2) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
