// Stand-in for com.google.android.gms.tasks.OnCompleteListener.
package com.google.android.gms.tasks;

/**
 * Raw here, unlike the generic Play services OnCompleteListener.
 */
public interface OnCompleteListener {
    void onComplete(Task task);
}
