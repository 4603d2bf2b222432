// Stand-in for ArchTaskExecutor (b.c.a.a.a_2): d runs on the main thread, e on a background thread.
package b.c.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class a_2 {
    public static final Executor d = command -> new Handler(Looper.getMainLooper()).post(command);
    public static final Executor e = Executors.newCachedThreadPool();
}
