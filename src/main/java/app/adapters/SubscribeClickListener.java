/*
 * Handles the subscribe button of a SKU row in CardPaymentAdapter. When validPeriod() reports
 * true, it first shows an AlertDialog: its yes button hands off to PurchaseDialogClickListener and
 * its cancel button only closes it. Otherwise it at once puts the SKU in a one-item flowParams
 * list and passes it, with the parent's context, to the adapter's billing object.
 */
package app.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppUtils;

import com.android.billingclient.api.SkuDetails;
import com.galdedex.couture.R;

import java.util.ArrayList;
import java.util.Objects;

public final class SubscribeClickListener implements View.OnClickListener {
    public final CardPaymentAdapter adapter;
    public final ViewGroup parent;
    public final SkuDetails sku;

    @Override
    public final void onClick(View view) {
        CardPaymentAdapter cardPaymentAdapter = this.adapter;
        ViewGroup viewGroup = this.parent;
        SkuDetails skuDetails = this.sku;
        Objects.requireNonNull(cardPaymentAdapter);
        // An active subscription needs confirmation before buying a new one
        if (AppUtils.currentEts.getBilling().validPeriod()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(viewGroup.getContext());
            builder.setTitle(R.string.confirmerIntention);
            builder.setMessage(R.string.msgConfirmerNouvelAbonnement);
            builder.setPositiveButton(android.R.string.yes, new PurchaseDialogClickListener(cardPaymentAdapter, skuDetails, viewGroup));
            builder.setNegativeButton(android.R.string.cancel, DismissDialogClickListener.INSTANCE);
            builder.create().show();
            // Returning here means the billing call below is reached only through the dialog's yes
            // button.
            return;
        }
        c.a.a.a.e_2.a_2 flowParams = new c.a.a.a.e_2.a_2();
        ArrayList<SkuDetails> arrayList = new ArrayList<>();
        arrayList.add(skuDetails);
        flowParams.a = arrayList;
        // The parent's context must be an Activity, or this cast throws ClassCastException.
        cardPaymentAdapter.billing.a((Activity) viewGroup.getContext(), flowParams.a());
    }

    public SubscribeClickListener(CardPaymentAdapter cardPaymentAdapter, ViewGroup viewGroup, SkuDetails skuDetails) {
        this.adapter = cardPaymentAdapter;
        this.parent = viewGroup;
        this.sku = skuDetails;
    }
}
