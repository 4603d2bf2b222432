package app.couture.sync;

import com.galdedex.couture.models.Client;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;

public final class ClientUploadListener
  implements OnSuccessListener {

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
  public final void onSuccess(final Object result) {
    // récupère l'URL de téléchargement puis met à jour le client
    TaskCompletionSource downloadUrlSource = new TaskCompletionSource<>();
    c.e.d.x.c0 executors = c.e.d.x.c0.a;
    c.e.d.x.c0 sameExecutors = c.e.d.x.c0.a;
    c.e.d.x.e_2 downloadUrlTask = new c.e.d.x.e_2(storage, downloadUrlSource);
    // The download-URL task runs on c_4; its result reaches the listener through executor
    // TaskExecutors.MAIN_THREAD.
    c.e.d.x.c0.c_4.execute(downloadUrlTask);
    TaskImpl downloadUrl = downloadUrlSource.task;
    ClientPhotoUpdateListener listener = new ClientPhotoUpdateListener(client, fileName);
    downloadUrl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
  }

}
