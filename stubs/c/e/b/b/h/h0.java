// Stand-in for the Play services Task implementation (minified c.e.b.b.h.h0): holds the result or
// the exception, keeps the listener queue b, and runs queued listeners once complete (x() flushes
// listeners added after completion). Listeners run on the executor they were given.
package c.e.b.b.h;

import android.app.Activity;

import java.util.concurrent.Executor;

public class h0<T> extends h<T> {
    public final d0 b = new d0();

    private final Object lock = new Object();
    private boolean complete;
    private T result;
    private Exception exception;

    /** A task completed on the main thread (posted to the main Looper) with a result or an exception. */
    public static <T> h0<T> completeOnMain(T result, Exception error) {
        h0<T> task = new h0<>();
        j.a.execute(() -> task.finish(result, error));
        return task;
    }

    public void setResult(T value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private void finish(T value, Exception error) {
        synchronized (lock) {
            complete = true;
            result = value;
            exception = error;
        }
        b.flush(this);
    }

    /** Runs the queued listeners if the task is already complete. */
    public void x() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        b.flush(this);
    }

    @Override
    public h<T> h(Executor executor, f_2 listener) {
        b.b(task -> {
            if (task.q()) {
                Object value = task.n();
                executor.execute(() -> listener.b(value));
            }
        });
        x();
        return this;
    }

    @Override
    public h<T> c(d_2 listener) {
        b.b(new v<T>(j.a, listener));
        x();
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> h<R> j(Executor executor, b_2 continuation) {
        h0<R> next = new h0<>();
        b.b(task -> executor.execute(() -> {
            try {
                next.setResult((R) continuation.a(task));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        x();
        return next;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> h<R> continueWithTask(b_2 continuation) {
        h0<R> next = new h0<>();
        b.b(task -> j.a.execute(() -> {
            h0<R> following;
            try {
                following = (h0<R>) continuation.a(task);
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            following.b.b(done -> {
                if (done.q()) {
                    next.setResult((R) done.n());
                } else {
                    next.setException(done.getException());
                }
            });
            following.x();
        }));
        x();
        return next;
    }

    @Override
    public boolean q() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public T n() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * Ties a listener entry to an Activity's lifecycle. Here the entry simply stays queued, so it
     * also runs after the activity has stopped.
     */
    public static final class a_2 {
        public static a_2 g(Activity activity) {
            return new a_2();
        }

        public void h(y<?> entry) {
        }
    }
}
