/*
 * A shared Volley response listener that ignores every response, for requests sent only for their
 * effect.
 */
package app.couture.sync;

import com.android.volley.Response;

public final class NoOpResponseListener implements Response.Listener {

  public static final NoOpResponseListener INSTANCE = new NoOpResponseListener();

  @Override
  public final void onResponse(final Object response) {
  }
}
