/*
 * onStart refills the subscription panel from the current shop every time the screen becomes
 * visible. onPurchaseDone writes three purchase fields into the shop's cloud document. Once that
 * write succeeds, CancelSubscriptionCallback runs on the main thread with the previous
 * subscription's values.
 */
package com.galdedex.couture.activity;

import android.os.Bundle;
import android.widget.Toast;

import app.couture.listeners.CancelSubscriptionCallback;
import app.phone.format.Converters;
import app.util.AppUtils;
import com.google.android.gms.tasks.TaskExecutors;
import ui.binding.ItemDetailBinding;

import com.android.billingclient.api.Purchase;
import com.galdedex.couture.R;
import com.galdedex.couture.fragments.listes.CardPaymentListFragment;
import com.galdedex.couture.fragments.simples.BillingInfosFragment;
import com.galdedex.couture.models.Billing;
import com.galdedex.couture.models.Ets;

import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Subscription by card through Google Play: the shop's subscription above, the subscriptions on
 * sale below (CardPaymentListFragment). A purchase is recorded in the shop's billing in the cloud,
 * where the server checks it with Play and sets the expiry; then the previous subscription, if
 * still valid, is cancelled.
 */
public class CardPaymentActivity extends AppCompatActivity implements CardPaymentListFragment.OnPurchaseDoneListenner {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_payment);
    }

    @Override
    public void onStart() {
        super.onStart();
        Ets ets = AppUtils.currentEts;
        Billing billing = ets.getBilling();
        // The fragment must be in this layout under billingInfos, and its binding must already be
        // set when onStart runs.
        ItemDetailBinding infos = ((BillingInfosFragment) getSupportFragmentManager().findFragmentById(R.id.billingInfos)).binding;
        infos.idEts.setText(ets.getId());
        infos.expire.setText(getString(R.string.expireLe, AppUtils.formatDateMillis(billing.getExpiryTimeMillis(), true)));
        infos.status.setText(billing.validPeriod() ? R.string.abonnementValide : R.string.abonnementExpire);
    }

    @Override
    public void onPurchaseDone(Purchase purchase) {
        Ets ets = AppUtils.currentEts;
        // The old billing is read before the update is sent, and its validity, id and token are
        // evaluated when the callback is built.
        Billing old = ets.getBilling();
        Map<String, Object> fields = new HashMap<>();
        // Dotted keys make Firestore update only these nested billing fields and leave the rest of
        // the billing map unchanged.
        fields.put("billing.purchaseToken", purchase.c.optString("purchaseToken"));
        fields.put("billing.subscriptionId", purchase.c.optString("productId"));
        fields.put("billing.orderId", purchase.c.optString("orderId"));
        // Only a success listener is attached, so a failed write triggers nothing here and the old
        // subscription is kept.
        Converters.getEtsRef().document(ets.getId()).update(fields)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CancelSubscriptionCallback(this, old.validPeriod(), old.getSubscriptionId(), old.getPurchaseToken()));
        // The toast appears at once, before the cloud write has completed.
        Toast.makeText(this, R.string.achatEnregistre, Toast.LENGTH_LONG).show();
    }
}
