package app.couture.sync;

import com.android.volley.VolleyError;

/**
 * A shared singleton; Volley errors passed to it are dropped.
 */
public final class ErrorIgnoringListener implements c.a.c.l.a_2 {

  public static final ErrorIgnoringListener INSTANCE = new ErrorIgnoringListener();

  @Override @SuppressWarnings("EmptyMethod")
  public final void a(final VolleyError error) {
    // do nothing!
  }

}
