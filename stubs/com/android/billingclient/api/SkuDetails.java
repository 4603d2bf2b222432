// Stand-in for com.android.billingclient.api.SkuDetails: one product as Play describes it, kept as its
// JSON (field b; keys productId, type, price, title, description). a() = getPrice, b() = getSku.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        b = new JSONObject(json);
    }

    public String a() {
        return b.optString("price");
    }

    public String b() {
        return b.optString("productId");
    }
}
