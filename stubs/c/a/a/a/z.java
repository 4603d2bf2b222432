// Stand-in for Play Billing's acknowledge timeout (minified c.a.a.a.z): run on the main thread by c_2.g
// when the acknowledge task did not finish in time; tells the app's callback all the same.
package c.a.a.a;

import app.ui.lists.CardPaymentItem;

public final class z implements Runnable {
    private final CardPaymentItem callback;

    public z(CardPaymentItem callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.listener.onPurchaseDone(callback.purchase);
    }
}
