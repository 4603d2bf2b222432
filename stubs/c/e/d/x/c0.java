// Stand-in for the Cloud Storage StorageTaskScheduler (minified c.e.d.x.c0) of the LOCAL Cloud
// Storage replacement: a is the instance, c_4 the background executor for storage commands.
package c.e.d.x;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c0 {
    public static final c0 a = new c0();

    public static final Executor c_4 = Executors.newSingleThreadExecutor(command -> {
        Thread thread = new Thread(command, "local-storage");
        thread.setDaemon(true);
        return thread;
    });

    private c0() {
    }
}
