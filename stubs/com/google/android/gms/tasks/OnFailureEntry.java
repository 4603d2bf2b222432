// Stand-in for the on-failure entry of a Play services task (an internal class, named here for what it
// does): calls OnFailureListener.onFailure(exception) on its executor when the task fails.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class OnFailureEntry<T> implements ListenerQueue.Entry {
    private final Executor executor;
    private final OnFailureListener listener;

    public OnFailureEntry(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void run(Task task) {
        if (!task.isSuccessful()) {
            final Exception error = task.getException();
            executor.execute(() -> listener.onFailure(error));
        }
    }
}
