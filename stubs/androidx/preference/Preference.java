// Stand-in for androidx.preference.Preference: here only the holder of the nested listener interface d_2,
// which the code implements without any method.
package androidx.preference;

public class Preference {
    public interface d_2 {
    }
}
