/*
 * After a successful task, saves the command locally on a newly started thread through CdeSaveTask
 * and ignores the task's result value.
 */
package app.couture.sync;

import app.dao.CdeDao;

import com.galdedex.couture.models.Cde;
import com.google.android.gms.tasks.OnSuccessListener;

public final class CdeUploadSuccessListener
  implements OnSuccessListener {

  public final Cde cde;
  public final CdeDao dao;

  public CdeUploadSuccessListener(final Cde cde, final CdeDao dao) {
    this.cde = cde;
    this.dao = dao;
  }

  @Override
  public final void onSuccess(final Object result) {
    new Thread(new CdeSaveTask(cde, dao)).start();
  }

}
