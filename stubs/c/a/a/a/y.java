// Stand-in for Play Billing's acknowledgePurchase task (minified c.a.a.a.y): run by c_2.g in the
// background, acknowledges the token with the stand-in store, then tells the app's callback
// (CardPaymentItem: its fragment's OnPurchaseDoneListenner) on the main thread.
package c.a.a.a;

import app.ui.lists.CardPaymentItem;

import java.util.concurrent.Callable;

public final class y implements Callable<Void> {
    private final c_2 client;
    private final a_2 params;
    private final CardPaymentItem callback;

    public y(c_2 client, a_2 params, CardPaymentItem callback) {
        this.client = client;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public Void call() {
        client.acknowledge(params.a);
        client.post(() -> callback.fragment.listener.onPurchaseDone(callback.purchase));
        return null;
    }
}
