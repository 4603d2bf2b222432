// Stand-in for androidx.arch.core.executor.ArchTaskExecutor: sMainThreadExecutor runs on the main
// thread, sIOThreadExecutor on a background thread.
package androidx.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ArchTaskExecutor {
    public static final Executor sMainThreadExecutor = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final Executor sIOThreadExecutor = Executors.newCachedThreadPool();
}
