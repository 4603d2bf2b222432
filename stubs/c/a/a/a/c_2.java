// Stand-in for Play Billing's BillingClientImpl (minified c.a.a.a.c_2). It talks to no store and
// answers "unpaid": startConnection (d) succeeds; querySkuDetailsAsync (b) returns only the SKU details
// a test registered with registerSkuDetails; launchBillingFlow (a) ends user-cancelled, unless a test
// called letNextPurchaseSucceed, in which case that one flow reports a new, unacknowledged purchase.
// No purchase ever exists otherwise. Listeners are called on the main thread. g = executeAsync with a
// timeout, e = the result when it could not start; m = acknowledge supported.
package c.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class c_2 extends b_2 {
    private static final List<SkuDetails> REGISTERED = new CopyOnWriteArrayList<>();
    private static final AtomicBoolean NEXT_PURCHASE_SUCCEEDS = new AtomicBoolean();
    private static final Map<String, Purchase> PURCHASES = new ConcurrentHashMap<>();
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Billing-stand-in");
        t.setDaemon(true);
        return t;
    });

    /** Whether acknowledgePurchase is supported (true once connected). */
    public boolean m;
    private volatile boolean ready;
    private final g_2 purchasesListener;
    private final Handler main;

    public c_2(String version, Context context, g_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
        this.main = new Handler(context.getMainLooper());
    }

    /** Test hook: makes these SKU details known to the stand-in store. */
    public static void registerSkuDetails(SkuDetails details) {
        REGISTERED.add(details);
    }

    /** Test hook: the next launchBillingFlow, from any client, completes with a purchase. */
    public static void letNextPurchaseSucceed() {
        NEXT_PURCHASE_SUCCEEDS.set(true);
    }

    /** Test hook: forgets registered SKUs, purchases and a pending letNextPurchaseSucceed. */
    public static void resetStandIn() {
        REGISTERED.clear();
        PURCHASES.clear();
        NEXT_PURCHASE_SUCCEEDS.set(false);
    }

    /** startConnection. */
    public void d(d_2 listener) {
        ready = true;
        m = true;
        main.post(() -> listener.a(new f_2(0)));
    }

    /** isReady. */
    public boolean c() {
        return ready;
    }

    @Override
    public f_2 a(Activity activity, e_2 params) {
        f_2 result;
        List<Purchase> purchases = null;
        if (!ready) {
            result = q.l;
        } else if (params.skuDetails.isEmpty()) {
            result = q.i;
        } else if (NEXT_PURCHASE_SUCCEEDS.getAndSet(false)) {
            Purchase purchase = newPurchase(activity.getPackageName(), params.skuDetails.get(0).b());
            PURCHASES.put(purchase.c.optString("purchaseToken"), purchase);
            purchases = Collections.singletonList(purchase);
            result = new f_2(0);
        } else {
            result = new f_2(1);
        }
        List<Purchase> delivered = purchases;
        main.post(() -> purchasesListener.g(result, delivered));
        return result;
    }

    @Override
    public void b(h params, i listener) {
        if (!ready) {
            main.post(() -> listener.a(q.l, null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : REGISTERED) {
            boolean asked = params.b != null && params.b.contains(details.b());
            boolean typeMatches = params.a == null || params.a.equals(details.b.optString("type", params.a));
            if (asked && typeMatches) found.add(details);
        }
        main.post(() -> listener.a(new f_2(0), found));
    }

    /** executeAsync: runs task in the background; if it is not done after timeoutMillis, cancels it and runs onTimeout on the main thread. */
    public Future<?> g(Callable<?> task, long timeoutMillis, Runnable onTimeout) {
        Future<?> future = BACKGROUND.submit(task);
        main.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** The result reported when g could not start its task. */
    public f_2 e() {
        return ready ? new f_2(6) : q.l;
    }

    /** Marks a purchase made through this stand-in as acknowledged; unknown tokens are not owned (8). */
    f_2 acknowledge(String token) {
        Purchase purchase = PURCHASES.get(token);
        if (purchase == null) return new f_2(8);
        try {
            purchase.c.put("acknowledged", true);
        } catch (JSONException e) {
            return new f_2(6);
        }
        return new f_2(0);
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }

    private static Purchase newPurchase(String packageName, String sku) {
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "STANDIN." + UUID.randomUUID())
                    .put("packageName", packageName)
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "standin-" + UUID.randomUUID())
                    .put("autoRenewing", true)
                    .put("acknowledged", false);
            return new Purchase(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
