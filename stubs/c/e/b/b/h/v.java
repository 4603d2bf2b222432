// Stand-in for the Play services on-complete entry (minified c.e.b.b.h.v): calls d_2.a(task) on
// its executor when the task completes.
package c.e.b.b.h;

import java.util.concurrent.Executor;

public final class v<T> implements d0.Entry {
    private final Executor executor;
    private final d_2 listener;

    public v(Executor executor, d_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void run(h task) {
        executor.execute(() -> listener.a(task));
    }
}
