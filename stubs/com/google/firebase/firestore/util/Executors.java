// Stand-in for com.google.firebase.firestore.util.Executors: DIRECT_EXECUTOR runs each command at once
// on the calling thread.
package com.google.firebase.firestore.util;

import java.util.concurrent.Executor;

public final class Executors {
    public static final Executor DIRECT_EXECUTOR = Runnable::run;

    private Executors() {
    }
}
