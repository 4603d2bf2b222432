// Stand-in for com.google.android.gms.tasks.OnSuccessListener: onSuccess(result).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
