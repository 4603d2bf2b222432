// Stand-in for the Task implementation of Play services (an internal class, named here for what it
// does): holds the result or the exception, keeps the listener queue, and runs queued listeners once
// complete (flushIfComplete runs listeners added after completion). Listeners run on the executor they
// were given.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public class TaskImpl<T> extends Task<T> {
    public final ListenerQueue listenerQueue = new ListenerQueue();

    private final Object lock = new Object();
    private boolean complete;
    private T result;
    private Exception exception;

    /** A task completed on the main thread (posted to the main Looper) with a result or an exception. */
    public static <T> TaskImpl<T> completeOnMain(T result, Exception error) {
        TaskImpl<T> task = new TaskImpl<>();
        TaskExecutors.MAIN_THREAD.execute(() -> task.finish(result, error));
        return task;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private void finish(T value, Exception error) {
        synchronized (lock) {
            complete = true;
            result = value;
            exception = error;
        }
        listenerQueue.flush(this);
    }

    /** Runs the queued listeners if the task is already complete. */
    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }

    @Override
    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        listenerQueue.add(task -> {
            if (task.isSuccessful()) {
                Object value = task.getResult();
                executor.execute(() -> listener.onSuccess(value));
            }
        });
        flushIfComplete();
        return this;
    }

    @Override
    public Task<T> addOnCompleteListener(OnCompleteListener listener) {
        listenerQueue.add(new OnCompleteEntry<T>(TaskExecutors.MAIN_THREAD, listener));
        flushIfComplete();
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> Task<R> continueWith(Executor executor, Continuation continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        listenerQueue.add(task -> executor.execute(() -> {
            try {
                next.setResult((R) continuation.then(task));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        flushIfComplete();
        return next;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> Task<R> continueWithTask(Continuation continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        listenerQueue.add(task -> TaskExecutors.MAIN_THREAD.execute(() -> {
            TaskImpl<R> following;
            try {
                following = (TaskImpl<R>) continuation.then(task);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            following.listenerQueue.add(done -> {
                if (done.isSuccessful()) {
                    next.setResult((R) done.getResult());
                } else {
                    next.setException(done.getException());
                }
            });
            following.flushIfComplete();
        }));
        flushIfComplete();
        return next;
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public T getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * Ties a listener entry to an Activity's lifecycle. Here the entry simply stays queued, so it
     * also runs after the activity has stopped.
     */
    public static final class LifecycleListeners {
        public static LifecycleListeners forActivity(Activity activity) {
            return new LifecycleListeners();
        }

        public void add(OnFailureEntry<?> entry) {
        }
    }
}
