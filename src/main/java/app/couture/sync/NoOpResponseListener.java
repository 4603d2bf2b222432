package app.couture.sync;

import app.util.AppUtils;

import com.galdedex.couture.models.User;

/**
 * A shared singleton; the Volley response is not inspected.
 */
public final class NoOpResponseListener implements c.a.c.l.b_2 {

  public static final NoOpResponseListener INSTANCE = new NoOpResponseListener();

  @Override
  public final void a(final Object response) {
    User cur = AppUtils.currentUser;
  }
}
