/*
 * Loads subscription products and handles purchases through the billing client held in
 * billingClient. onCreateView inflates the list and makes a c_2 with the host context and this
 * fragment as its g_2 listener, then starts it with a d_2 callback. When that callback gets a
 * result whose a is 0, it requests the "subs" SKUs from Converters.subscriptionSkus and hands the
 * answer to CardPaymentLoadCallback. Purchases arrive in g, which acknowledges each unacknowledged
 * purchase whose state is not 4 and reports it to the host through OnPurchaseDoneListenner.
 * groupByPeriod is a static helper that buckets SkuDetails under localized period labels.
 */
package com.galdedex.couture.fragments.listes;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import c.a.a.a.a_2;
import c.a.a.a.b_2;
import c.a.a.a.c_2;
import c.a.a.a.d_2;
import c.a.a.a.f_2;
import c.a.a.a.g_2;
import c.a.a.a.h;
import c.a.a.a.q;
import c.a.a.a.y;
import c.a.a.a.z;
import app.phone.format.Converters;
import ui.binding.RelativeRootBinding;
import ui.binding.ExpandableProgressBinding;
import app.ui.lists.CardPaymentItem;
import app.ui.lists.CardPaymentLoadCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.galdedex.couture.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CardPaymentListFragment extends Fragment implements g_2 {

    /**
     * Set in onAttach to the host context, which must implement the interface; onCreateView also
     * casts it back to Context for the billing client.
     */
    public OnPurchaseDoneListenner listener;
    /**
     * Created in onCreateView; g casts it back to c_2, so it must hold that type.
     */
    public b_2 billingClient;
    /**
     * Buckets by the text of b(): values containing "month" go to monthly, else values containing
     * "semester" go to semester, and everything else falls into yearly. A value containing both
     * words lands in monthly because that test runs first. An empty list gives three empty lists,
     * and the keys are string resources, so they follow the device language.
     */
    public static HashMap<String, List<SkuDetails>> groupByPeriod(List<SkuDetails> list, Context context) {
        List<SkuDetails> monthly = new ArrayList<>();
        List<SkuDetails> semester = new ArrayList<>();
        List<SkuDetails> yearly = new ArrayList<>();
        for(SkuDetails skuDetails : list) {
            if(skuDetails.b().contains("month")) {
                monthly.add(skuDetails);
            }
            else if(skuDetails.b().contains("semester")){
                semester.add(skuDetails);
            }
            else {
                yearly.add(skuDetails);
            }
        }
        HashMap<String, List<SkuDetails>> map = new HashMap<>();
        map.put(context.getString(R.string.a_month), monthly);
        map.put(context.getString(R.string.six_month), semester);
        map.put(context.getString(R.string.a_year), yearly);
        return map;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(!(context instanceof OnPurchaseDoneListenner)) {
            throw  new RuntimeException("Vous devez impl\u00e9menter l'interface OnPurchaseDoneListenner");
        }
        listener = (OnPurchaseDoneListenner)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment, using the fragment's own layout inflater
        LayoutInflater layoutInflater = mLayoutInflater;
        View view  = (layoutInflater == null ? performGetLayoutInflater(null) : layoutInflater)
                .inflate(R.layout.fragment_abonnements_list, container, false);
        // missingId tracks the view being looked up, so the exception below names the first
        // required view not found; for example, with the list present but no progress bar, it
        // names progressBar.
        int missingId = R.id.list_abonnement;
        ExpandableListView listView = view.findViewById(R.id.list_abonnement);
        if (listView != null) {
            missingId = R.id.no_network_connection;
            View noNetworkView = view.findViewById(R.id.no_network_connection);
            if (noNetworkView != null) {
                RelativeRootBinding noNetwork = new RelativeRootBinding((RelativeLayout) noNetworkView);
                ContentLoadingProgressBar progressBar = view.findViewById(R.id.progressBar);
                if (progressBar != null) {
                    LinearLayout root = (LinearLayout) view;
                    ExpandableProgressBinding views = new ExpandableProgressBinding(root, listView, noNetwork, progressBar);
                    // listener holds the host set in onAttach; this throws if it is still null.
                    Context context = (Context) listener;
                    if (context == null) {
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    c_2 clientImpl = new c_2(null, context, this);
                    billingClient = clientImpl;
                    clientImpl.d(new d_2() {

                        @Override
                        public void a(f_2 billingResult) {
                            // The progress bar is hidden on any outcome, but a product query is
                            // sent only when a is 0; otherwise nothing further is requested.
                            views.progressBar.setVisibility(View.GONE);
                            if (billingResult.a == 0) {
                                List<String> skuList = Arrays.asList(Converters.subscriptionSkus());
                                // The fixed-size list from Arrays.asList is copied into an
                                // ArrayList before being stored in params.
                                ArrayList<String> arrayList = new ArrayList<>(skuList);
                                b_2 client = billingClient;

                                h params = new h();
                                // "subs" selects subscription products for the query.
                                String s = "subs";
                                params.a = s;
                                params.b = arrayList;
                                client.b(params, new CardPaymentLoadCallback(CardPaymentListFragment.this, views));
                            }
                        }

                        @Override
                        public void b() {
                        }
                    });
                    return root;
                }
                missingId = R.id.progressBar;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void g(f_2 billingResult, List<Purchase> list) {
        // Purchases are handled only when a is 0 and the list is non-null; any other result skips
        // the whole batch.
        if(billingResult.a==0 && list !=null) {
            for(Purchase purchase : list) {
                // A purchaseState of 4 maps to 2 and is skipped; any other value, or a missing
                // field (which defaults to 1), maps to 1 and continues. For example, purchaseState
                // 0 gives i = 1.
                int i = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (i == 1) {
                    // A missing "acknowledged" field defaults to true, so only purchases
                    // explicitly marked false are handled here.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        JSONObject purchase2 = purchase.c;
                        // Prefers the "token" key and falls back to "purchaseToken"; if both are
                        // missing the result is an empty string, which the isEmpty check below
                        // catches.
                        String string = purchase2.optString("token", purchase2.optString("purchaseToken"));
                        if (string == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        a_2 params = new a_2();
                        params.a = string;

                        // acknowledge the purchase; the listener is notified on every outcome
                        b_2 client = billingClient;
                        CardPaymentItem callback = new CardPaymentItem(this, purchase);
                        c_2 clientImpl = (c_2) client;
                        // Each early exit below still calls onPurchaseDone with this purchase and
                        // moves on to the next one, so the host hears about the purchase even when
                        // no request is made: first when c() is false, then on an empty token,
                        // then when m is false.
                        if (!clientImpl.c()) {
                            f_2 result = q.l;
                            CardPaymentListFragment fragment = callback.fragment;
                            Purchase acknowledged = callback.purchase;
                            fragment.listener.onPurchaseDone(acknowledged);
                            continue;
                        }
                        if (TextUtils.isEmpty(params.a)) {
                            c.e.b.b.e.f.a_2.b("BillingClient", "Please provide a valid purchase token.");
                            f_2 result = q.i;
                            CardPaymentListFragment fragment = callback.fragment;
                            Purchase acknowledged = callback.purchase;
                            fragment.listener.onPurchaseDone(acknowledged);
                            continue;
                        }
                        if (!clientImpl.m) {
                            f_2 result = q.b;
                            CardPaymentListFragment fragment = callback.fragment;
                            Purchase acknowledged = callback.purchase;
                            fragment.listener.onPurchaseDone(acknowledged);
                            continue;
                        }
                        // Passes y (built from the client, params and callback), the value 30000L
                        // and a z wrapping the callback to g. Only a null return calls e() and
                        // notifies the host here; on a non-null return this loop does nothing more
                        // for the purchase.
                        if (clientImpl.g(new y(clientImpl, params, callback), 30000L, new z(callback)) == null) {
                            clientImpl.e();
                            CardPaymentListFragment fragment = callback.fragment;
                            Purchase acknowledged = callback.purchase;
                            fragment.listener.onPurchaseDone(acknowledged);
                        }
                    }
                }
            }
        }
    }


    /**
     * Must be implemented by the host activity; onAttach throws otherwise, and g passes each
     * handled purchase to it.
     */
    public static interface OnPurchaseDoneListenner {
        void onPurchaseDone(Purchase purchase);
    }
}
