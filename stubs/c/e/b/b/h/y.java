// Stand-in for the Play services on-failure entry (minified c.e.b.b.h.y): calls e_2.e(exception) on
// its executor when the task fails.
package c.e.b.b.h;

import java.util.concurrent.Executor;

public final class y<T> implements d0.Entry {
    private final Executor executor;
    private final e_2 listener;

    public y(Executor executor, e_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void run(h task) {
        if (!task.q()) {
            final Exception error = task.getException();
            executor.execute(() -> listener.e(error));
        }
    }
}
