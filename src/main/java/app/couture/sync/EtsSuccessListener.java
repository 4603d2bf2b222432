package app.couture.sync;

import app.phone.format.Converters;

import com.galdedex.couture.models.Ets;
import com.google.android.gms.tasks.ListenerQueue;
import com.google.android.gms.tasks.OnCompleteEntry;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;

import java.util.concurrent.Executor;

/**
 * On success, gets a new task from the ets id and attaches the shared UserTaskListener.
 */
public final class EtsSuccessListener
  implements OnSuccessListener {

  public final Ets ets;

  public EtsSuccessListener(final Ets ets) {
    this.ets = ets;
  }

  @Override
  public final void onSuccess(final Object result) {
    // The task is built from ets.getId() with ets as the argument to set.
    Task<Void> task = Converters.getEtsRef().document(ets.getId()).set(ets);
    UserTaskListener listener = UserTaskListener.INSTANCE;
    // ajoute le listener de fin sur le thread principal
    TaskImpl taskImpl = (TaskImpl) task;
    Executor executor = TaskExecutors.MAIN_THREAD;
    ListenerQueue listenerQueue = taskImpl.listenerQueue;
    // The listener is queued together with executor TaskExecutors.MAIN_THREAD, then flushIfComplete()
    // is called on the task.
    listenerQueue.add(new OnCompleteEntry<>(executor, listener));
    taskImpl.flushIfComplete();
  }
}
