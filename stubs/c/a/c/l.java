// Stand-in for Volley's Response (minified c.a.c.l): holds the two callback interfaces of a request,
// ErrorListener (a_2) and Listener (b_2); both are called on the main thread.
package c.a.c;

import com.android.volley.VolleyError;

public final class l {
    private l() {}

    public interface a_2 {
        void a(VolleyError error);
    }

    public interface b_2 {
        void a(Object response);
    }
}
