// Stand-in for Volley's RequestQueue (minified c.a.c.k): a(request) runs the request on a background
// thread (shared pool) and delivers its outcome on the main thread. newRequestQueue(Context) stands for
// Volley.newRequestQueue and is what b.w.m.z(Context) returns.
package c.a.c;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class k {
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "Volley-network");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler;

    private k(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public static k newRequestQueue(Context context) {
        return new k(context);
    }

    public c.a.c.o.h a(c.a.c.o.h request) {
        NETWORK.execute(() -> request.perform(mainHandler));
        return request;
    }
}
