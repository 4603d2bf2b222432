// Stand-in for com.google.firebase.storage.StorageTaskScheduler of the LOCAL Cloud Storage replacement:
// COMMAND_POOL_EXECUTOR is the background executor for storage commands.
package com.google.firebase.storage;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class StorageTaskScheduler {
    public static final StorageTaskScheduler sInstance = new StorageTaskScheduler();

    public static final Executor COMMAND_POOL_EXECUTOR = Executors.newSingleThreadExecutor(command -> {
        Thread thread = new Thread(command, "local-storage");
        thread.setDaemon(true);
        return thread;
    });

    private StorageTaskScheduler() {
    }
}
