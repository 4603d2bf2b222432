/*
 * Yes-button handler of the confirmation dialog from SubscribeClickListener. It wraps the chosen
 * SKU in a one-item list, stores it in flowParams.a, and passes the parent's context and
 * flowParams.a() to the adapter's billing object, the same steps SubscribeClickListener takes when
 * no confirmation is needed.
 */
package app.adapters;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Objects;

public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
    public final CardPaymentAdapter adapter;
    public final SkuDetails sku;
    public final ViewGroup parent;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CardPaymentAdapter adapter = this.adapter;
        SkuDetails skuDetails = this.sku;
        ViewGroup parent = this.parent;
        Objects.requireNonNull(adapter);
        c.a.a.a.e_2.a_2 flowParams = new c.a.a.a.e_2.a_2();
        ArrayList<SkuDetails> arrayList = new ArrayList<>();
        arrayList.add(skuDetails);
        flowParams.a = arrayList;
        // The parent's context must be an Activity, or this cast throws ClassCastException.
        adapter.billing.a((Activity) parent.getContext(), flowParams.a());
    }

    public PurchaseDialogClickListener(CardPaymentAdapter cardPaymentAdapter, SkuDetails skuDetails, ViewGroup viewGroup) {
        this.adapter = cardPaymentAdapter;
        this.sku = skuDetails;
        this.parent = viewGroup;
    }
}
