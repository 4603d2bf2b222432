// Stand-in for com.google.firebase.firestore.util.Util: COMPARATOR compares Comparables;
// VOID_ERROR_TRANSFORMER is the continuation that turns a task into a Void task, failing with the same
// exception.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Continuation;

import java.util.Comparator;

public final class Util {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Comparator COMPARATOR = (x, y) -> ((Comparable) x).compareTo(y);

    public static final Continuation VOID_ERROR_TRANSFORMER = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };

    private Util() {
    }
}
