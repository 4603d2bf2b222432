// Stand-in for com.android.volley.RequestQueue: add(request) runs the request on a background thread
// (shared pool) and delivers its outcome on the main thread.
package com.android.volley;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.android.volley.toolbox.StringRequest;

public final class RequestQueue {
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "Volley-network");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler;

    public RequestQueue(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public StringRequest add(StringRequest request) {
        NETWORK.execute(() -> request.perform(mainHandler));
        return request;
    }
}
