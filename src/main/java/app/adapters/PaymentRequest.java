/*
 * Sends a payment as a Volley string request whose form parameters carry JSON texts for the
 * transaction, the customer and metadata. Customer and metadata values come from the shared
 * AppUtils.currentEts and AppUtils.currentUser, which must be set before Volley reads the
 * parameters.
 */
package app.adapters;

import app.util.AppUtils;

import com.android.billingclient.api.SkuDetails;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequest extends StringRequest {

    public final Long amount;
    public final SkuDetails details;

    public PaymentRequest(SkuAdapter skuAdapter, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, SkuDetails skuDetails, Long amount) {
        super(method, url, listener, errorListener);
        details = skuDetails;
        this.amount = amount;
    }


    // si on a besoin de paramètres dans la requete
    @Override
    public Map<String, String> getParams() {
        // Volley calls this for POST and PUT bodies; entries are added only after all three JSON
        // objects are built, so a JSONException returns an empty map.
        Map<String, String> params = new HashMap<>();
        try {
            JSONObject jsonObjectCustomer = new JSONObject();
            JSONObject jsonObjectTransaction = new JSONObject();
            JSONObject jsonObjectMetadata = new JSONObject();
            jsonObjectTransaction
                    .put("description", details.b.optString("description"))
                    .put("amount", amount);
            jsonObjectCustomer
                    .put("email", AppUtils.currentEts.getAdresse().matches("^\\w+@\\w+\\.\\w+$") ? AppUtils.currentEts.getAdresse() : "contact@mail.example")
                    .put("lastname", AppUtils.currentUser.getNomAgent())
                    .put("firstname", AppUtils.currentUser.getPrenomAgent());
            jsonObjectMetadata
                    .put("idEts", AppUtils.currentUser.getIdEts())
                    .put("suscriptionId", details.b());
            params.put("transaction", jsonObjectTransaction.toString());
            params.put("customer", jsonObjectCustomer.toString());
            params.put("public_key", "YOUR_PUBLIC_KEY");
            params.put("custom_metadata", jsonObjectMetadata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }
}
