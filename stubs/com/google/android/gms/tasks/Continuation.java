// Stand-in for com.google.android.gms.tasks.Continuation.
package com.google.android.gms.tasks;

/**
 * Raw here, unlike the generic Play services Continuation.
 */
public interface Continuation {
    Object then(Task task) throws Exception;
}
