/*
 * Volley error listener with an empty body, so a failed request ends with nothing logged or shown.
 */
package app.adapters;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorIgnoringCallback implements Response.ErrorListener {
    public static final ErrorIgnoringCallback INSTANCE = new ErrorIgnoringCallback();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
    }
}
