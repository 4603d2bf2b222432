/*
 * When the task succeeds and the shouldCancel flag is set, sends one GET request that carries the
 * subscription id, the purchase token and the activity's package name to a remote cancel endpoint.
 * The response and any error are dropped by shared no-op listeners.
 */
package app.couture.listeners;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galdedex.couture.activity.CardPaymentActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import app.couture.sync.ErrorIgnoringListener;
import app.couture.sync.NoOpResponseListener;

public final class CancelSubscriptionCallback implements OnSuccessListener {
    public final CardPaymentActivity activity;
    public final boolean shouldCancel;
    public final String subscriptionId;
    public final String purchaseToken;

    @Override
    public final void onSuccess(Object result) {
        // When the flag given at construction is false, the callback does nothing.
        if (shouldCancel) {
            String packageName = activity.getPackageName();
            RequestQueue queue = Volley.newRequestQueue(activity);
            String url = "https://api.example/cancelSubs?subscriptionId=" + subscriptionId
                    + "&purchaseToken=" + purchaseToken + "&packageName=" + packageName;
            // Method 0 is Volley's GET. A new request queue is created on every call.
            queue.add(new StringRequest(0, url, NoOpResponseListener.INSTANCE, ErrorIgnoringListener.INSTANCE));
        }
    }

    public CancelSubscriptionCallback(CardPaymentActivity activity, boolean shouldCancel, String subscriptionId, String purchaseToken) {
        this.activity = activity;
        this.shouldCancel = shouldCancel;
        this.subscriptionId = subscriptionId;
        this.purchaseToken = purchaseToken;
    }
}
