package app.couture.sync;

import com.galdedex.couture.models.Client;

public final class ClientUploadListener
  implements c.e.b.b.h.f_2 {

  public final c.e.d.x.i storage;
  public final Client client;
  public final String fileName;

  public ClientUploadListener(final c.e.d.x.i storage, final Client client, final String fileName) {
    this.storage = storage;
    this.client = client;
    this.fileName = fileName;
  }

  /**
   * The upload result is ignored. fileName becomes the path of ClientPhotoUpdateListener, which
   * picks the collection for the update.
   */
  @Override
  public final void b(final Object result) {
    // récupère l'URL de téléchargement puis met à jour le client
    c.e.b.b.h.i downloadUrlSource = new c.e.b.b.h.i<>();
    c.e.d.x.c0 executors = c.e.d.x.c0.a;
    c.e.d.x.c0 sameExecutors = c.e.d.x.c0.a;
    c.e.d.x.e_2 downloadUrlTask = new c.e.d.x.e_2(storage, downloadUrlSource);
    // The download-URL task runs on c_4; its result reaches the listener through executor j.a.
    c.e.d.x.c0.c_4.execute(downloadUrlTask);
    c.e.b.b.h.h0 downloadUrl = downloadUrlSource.a;
    ClientPhotoUpdateListener listener = new ClientPhotoUpdateListener(client, fileName);
    downloadUrl.h(c.e.b.b.h.j.a, listener);
  }

}
