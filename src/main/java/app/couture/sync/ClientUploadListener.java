/*
 * After an upload to storage succeeds, asks the same storage reference for its download URL. Once
 * the URL arrives, hands the URI to ClientPhotoUpdateListener with the client, passing fileName as
 * its path argument, so the client's Firestore photo field is updated.
 */
package app.couture.sync;

import com.galdedex.couture.models.Client;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.storage.GetDownloadUrlTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTaskScheduler;

public final class ClientUploadListener
  implements OnSuccessListener {

  public final StorageReference storage;
  public final Client client;
  public final String fileName;

  public ClientUploadListener(final StorageReference storage, final Client client, final String fileName) {
    this.storage = storage;
    this.client = client;
    this.fileName = fileName;
  }

  @Override
  public final void onSuccess(final Object result) {
    // récupère l'URL de téléchargement puis met à jour le client
    TaskCompletionSource downloadUrlSource = new TaskCompletionSource<>();
    // GetDownloadUrlTask completes downloadUrlSource, so the task read from that source next
    // reflects the URL fetch.
    GetDownloadUrlTask downloadUrlTask = new GetDownloadUrlTask(storage, downloadUrlSource);
    // The download-URL task runs on COMMAND_POOL_EXECUTOR; its result reaches the listener through
    // executor TaskExecutors.MAIN_THREAD.
    StorageTaskScheduler.COMMAND_POOL_EXECUTOR.execute(downloadUrlTask);
    TaskImpl downloadUrl = downloadUrlSource.task;
    // The listener fires only on success; a failed URL lookup leaves the client unchanged.
    downloadUrl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ClientPhotoUpdateListener(client, fileName));
  }

}
