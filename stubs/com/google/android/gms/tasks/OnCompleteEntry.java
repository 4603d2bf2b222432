// Stand-in for the on-complete entry of a Play services task (an internal class, named here for what it
// does): calls OnCompleteListener.onComplete(task) on its executor when the task completes.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class OnCompleteEntry<T> implements ListenerQueue.Entry {
    private final Executor executor;
    private final OnCompleteListener listener;

    public OnCompleteEntry(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void run(Task task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
