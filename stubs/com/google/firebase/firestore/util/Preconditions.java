// Stand-in for com.google.firebase.firestore.util.Preconditions, used by the inlined Firestore code:
// checkNotNull(value, message) throws NullPointerException(message) when value is null.
package com.google.firebase.firestore.util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
