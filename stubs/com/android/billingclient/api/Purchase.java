// Stand-in for com.android.billingclient.api.Purchase: one purchase, kept as its JSON (field c; keys
// productId, purchaseToken, purchaseState, acknowledged, ...).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }
}
