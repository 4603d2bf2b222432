// Stand-in for a minified checkNotNull helper (c.e.b.c.a_2) used by the inlined Firestore code:
// w(value, message) throws NullPointerException(message) when value is null.
package c.e.b.c;

public final class a_2 {
    private a_2() {
    }

    public static <T> T w(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
