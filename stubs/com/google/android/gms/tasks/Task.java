// Stand-in for com.google.android.gms.tasks.Task: a result or an exception that arrives later, with
// listeners. Every task handed out is a TaskImpl, which holds the implementation.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<T> {

    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener listener);

    /** The listener runs on the main thread. */
    public abstract Task<T> addOnCompleteListener(OnCompleteListener listener);

    /** The next task holds what the continuation returns. */
    public abstract <R> Task<R> continueWith(Executor executor, Continuation continuation);

    /** The continuation runs on the main thread and returns the next task. */
    public abstract <R> Task<R> continueWithTask(Continuation continuation);

    public abstract boolean isSuccessful();

    /** Throws if the task has failed. */
    public abstract T getResult();

    public abstract Exception getException();
}
