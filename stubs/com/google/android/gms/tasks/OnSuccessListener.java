// Stand-in for com.google.android.gms.tasks.OnSuccessListener (real name): onSuccess(result). It is
// also the minified c.e.b.b.h.f_2, whose b(result) hands on to onSuccess.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> extends c.e.b.b.h.f_2 {
    void onSuccess(T result);

    @Override
    @SuppressWarnings("unchecked")
    default void b(Object result) {
        onSuccess((T) result);
    }
}
