// Stand-in for androidx.preference.Preference: here only the holder of a nested listener interface,
// which the code implements without any method. It keeps its minified name d_2: with no method
// left, nothing tells which of Preference's listeners it is.
package androidx.preference;

public class Preference {
    public interface d_2 {
    }
}
