/*
 * On success, saves the held user locally by starting a new thread that runs UserSaveTask with the
 * user and DAO; the result is ignored.
 */
package app.couture.sync;

import app.dao.UserDao;

import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.OnSuccessListener;

public final class UserSuccessListener
  implements OnSuccessListener {

  public final User user;
  public final UserDao dao;

  public UserSuccessListener(final User user, final UserDao dao) {
    this.user = user;
    this.dao = dao;
  }

  @Override
  public final void onSuccess(final Object result) {
    new Thread(new UserSaveTask(user, dao)).start();
  }

}
