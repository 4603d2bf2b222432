// Stand-in for com.android.volley.Response: holds the two callback interfaces of a request,
// ErrorListener and Listener; both are called on the main thread.
package com.android.volley;

public final class Response {
    private Response() {}

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }

    public interface Listener {
        void onResponse(Object response);
    }
}
