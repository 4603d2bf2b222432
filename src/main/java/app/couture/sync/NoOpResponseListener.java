package app.couture.sync;

import app.util.AppUtils;

import com.android.volley.Response;
import com.galdedex.couture.models.User;

/**
 * A shared singleton; the Volley response is not inspected.
 */
public final class NoOpResponseListener implements Response.Listener {

  public static final NoOpResponseListener INSTANCE = new NoOpResponseListener();

  @Override
  public final void onResponse(final Object response) {
    User cur = AppUtils.currentUser;
  }
}
