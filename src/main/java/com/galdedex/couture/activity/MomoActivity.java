package com.galdedex.couture.activity;

import android.os.Bundle;

import app.couture.listeners.MomoListCallback;
import app.couture.listeners.EmptyCallback;
import app.phone.format.Converters;
import ui.binding.ListPanelBinding;
import ui.binding.RelativeRootBinding;

import com.galdedex.couture.R;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Subscription by mobile money: the subscriptions on sale, as Play describes them, priced in FCFA
 * (SkuAdapter); a row's button sends the payment request, whose answer opens the payment page.
 */
public class MomoActivity extends AppCompatActivity {
    public ListPanelBinding binding;
    public c.a.a.a.c_2 billingClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_momo);
        binding = new ListPanelBinding(findViewById(R.id.momoRoot), findViewById(R.id.list_abonnement),
                new RelativeRootBinding(findViewById(R.id.progressLayout)));
        billingClient = new c.a.a.a.c_2(null, this, EmptyCallback.INSTANCE);
        billingClient.d(new BillingListener());
    }

    /**
     * Once billing is connected, asks Play for the subscriptions on sale.
     */
    public class BillingListener implements c.a.a.a.d_2 {
        @Override
        public void a(c.a.a.a.f_2 billingResult) {
            if (billingResult.a == 0) {
                c.a.a.a.h params = new c.a.a.a.h();
                params.a = "subs";
                params.b = new ArrayList<>(Arrays.asList(Converters.subscriptionSkus()));
                billingClient.b(params, new MomoListCallback(MomoActivity.this, binding));
            }
        }

        @Override
        public void b() {
        }
    }
}
