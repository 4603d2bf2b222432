package com.app.couture.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs database work off the main thread, one task after the other.
 */
public final class TaskExecutor {
    private static TaskExecutor instance;
    private final Executor io = Executors.newSingleThreadExecutor();

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void executeIO(Runnable task) {
        io.execute(task);
    }
}
