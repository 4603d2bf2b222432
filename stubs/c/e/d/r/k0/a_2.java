// Stand-in for the Firestore Assert helper (minified c.e.d.r.k0.a_2): c(condition, message) fails
// when the condition is false.
package c.e.d.r.k0;

public final class a_2 {
    private a_2() {
    }

    public static void c(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
