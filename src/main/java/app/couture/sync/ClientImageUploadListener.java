package app.couture.sync;

import android.content.Context;

import app.dao.ClientDao;

import com.galdedex.couture.models.Client;

public final class ClientImageUploadListener
  implements c.e.b.b.h.f_2 {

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

  /**
   * The upload result is ignored. Each success starts a new thread that saves the client with
   * fileName and context.
   */
  @Override
  public final void b(final Object result) {
    new Thread(new ClientSaveTask(client, dao, fileName, context)).start();
  }
}
