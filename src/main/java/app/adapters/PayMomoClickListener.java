/*
 * On click, sends one POST request (Volley method 1), built by PaymentRequest from the owning
 * SkuAdapter, the SKU and the period, through a new request queue made from the parent's context.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.SkuDetails;
import com.android.volley.toolbox.Volley;

import java.util.Objects;

public final class PayMomoClickListener implements View.OnClickListener {
    public final SkuAdapter owner;
    public final ViewGroup parent;
    public final SkuDetails sku;
    /**
     * Boxed, so it may be null, and it is handed to PaymentRequest as is.
     */
    public final Long period;

    @Override
    public final void onClick(View view) {
        SkuAdapter skuAdapter = this.owner;
        ViewGroup viewGroup = this.parent;
        SkuDetails skuDetails = this.sku;
        Long period = this.period;
        // A null owner throws NullPointerException here, before any request is queued.
        Objects.requireNonNull(skuAdapter);
        // On success MomoUrlCallback opens the returned URL. On failure ErrorIgnoringCallback runs, and
        // it gives the user no feedback.
        Volley.newRequestQueue(viewGroup.getContext()).add(new PaymentRequest(skuAdapter, 1, "https://functions.example/app/momo", new MomoUrlCallback(viewGroup), ErrorIgnoringCallback.INSTANCE, skuDetails, period));
    }

    public PayMomoClickListener(SkuAdapter skuAdapter, ViewGroup viewGroup, SkuDetails skuDetails, Long period) {
        this.owner = skuAdapter;
        this.parent = viewGroup;
        this.sku = skuDetails;
        this.period = period;
    }
}
