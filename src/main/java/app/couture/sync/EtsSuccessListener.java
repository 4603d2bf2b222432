package app.couture.sync;

import app.phone.format.Converters;

import com.galdedex.couture.models.Ets;

import java.util.concurrent.Executor;

/**
 * On success, gets a new task from the ets id and attaches the shared UserTaskListener.
 */
public final class EtsSuccessListener
  implements c.e.b.b.h.f_2 {

  public final Ets ets;

  public EtsSuccessListener(final Ets ets) {
    this.ets = ets;
  }

  @Override
  public final void b(final Object result) {
    // The task is built from ets.getId() with ets as the argument to c.
    c.e.b.b.h.h<Void> task = Converters.u().j(ets.getId()).c(ets);
    UserTaskListener listener = UserTaskListener.INSTANCE;
    // ajoute le listener de fin sur le thread principal
    c.e.b.b.h.h0 taskImpl = (c.e.b.b.h.h0) task;
    Executor executor = c.e.b.b.h.j.a;
    c.e.b.b.h.d0 listenerQueue = taskImpl.b;
    int marker = c.e.b.b.h.i0.a;
    // The listener is queued together with executor j.a, then x() is called on the task.
    listenerQueue.b(new c.e.b.b.h.v<>(executor, listener));
    taskImpl.x();
  }
}
