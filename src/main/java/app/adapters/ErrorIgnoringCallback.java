package app.adapters;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galdedex.couture.models.User;

import app.util.AppUtils;

/**
 * A shared, stateless error callback for the mobile-money payment request.
 */
public final class ErrorIgnoringCallback implements Response.ErrorListener {
    public static final ErrorIgnoringCallback INSTANCE = new ErrorIgnoringCallback();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int defaultIndex = SkuAdapter.DEFAULT_INDEX;
        volleyError.getMessage();
        User user = AppUtils.currentUser;
    }
}
