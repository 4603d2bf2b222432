/*
 * When the task succeeds, starts a new thread that runs ClientSaveTask with the client, DAO, file
 * name and context captured at construction; the result object is not used.
 */
package app.couture.sync;

import android.content.Context;

import app.dao.ClientDao;

import com.galdedex.couture.models.Client;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ClientImageUploadListener
  implements OnSuccessListener {

  public final Client client;
  public final ClientDao dao;
  public final String fileName;
  public final Context context;

  public ClientImageUploadListener(final Client client, final ClientDao dao, final String fileName, final Context context) {
    this.client = client;
    this.dao = dao;
    this.fileName = fileName;
    this.context = context;
  }

  @Override
  public final void onSuccess(final Object result) {
    // A fresh thread per success keeps the save off the thread that delivers the callback.
    new Thread(new ClientSaveTask(client, dao, fileName, context)).start();
  }
}
