// Stand-in for com.google.android.gms.tasks.TaskCompletionSource: task is the task that its owner
// completes with task.setResult / task.setException.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    public final TaskImpl<T> task = new TaskImpl<>();
}
