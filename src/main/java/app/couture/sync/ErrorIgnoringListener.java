/*
 * A shared, stateless Volley error listener that discards every error, for requests whose failures
 * need no handling.
 */
package app.couture.sync;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorIgnoringListener implements Response.ErrorListener {

  public static final ErrorIgnoringListener INSTANCE = new ErrorIgnoringListener();

  @Override @SuppressWarnings("EmptyMethod")
  public final void onErrorResponse(final VolleyError error) {
    // do nothing!
  }

}
