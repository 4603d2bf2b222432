// Stand-in for com.google.firebase.firestore.util.Assert: hardAssert(condition, message) fails when
// the condition is false.
package com.google.firebase.firestore.util;

public final class Assert {
    private Assert() {
    }

    public static void hardAssert(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
