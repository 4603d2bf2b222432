/*
 * A shared completion listener that does nothing, for tasks that need a listener but no follow-up.
 */
package app.couture.sync;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class UserTaskListener implements OnCompleteListener {

  public static final UserTaskListener INSTANCE = new UserTaskListener();

  @Override
  public final void onComplete(final Task task) {
  }
}
