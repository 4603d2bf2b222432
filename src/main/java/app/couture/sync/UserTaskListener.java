package app.couture.sync;

import app.util.AppUtils;

import com.galdedex.couture.models.User;

/**
 * A shared singleton; the completed task is not inspected.
 */
public final class UserTaskListener implements c.e.b.b.h.d_2 {

  public static final UserTaskListener INSTANCE = new UserTaskListener();

  @Override
  public final void a(final c.e.b.b.h.h task) {
    User cur = AppUtils.currentUser;
  }
}
