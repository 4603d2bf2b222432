// Stand-in for com.android.volley.VolleyError: why an HTTP request of the Volley stand-in failed (no
// connection, unknown host, timeout, or a non-2xx status).
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
