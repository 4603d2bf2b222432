/*
 * Volley success listener that takes the response as a String URL and opens
 * RedirectionPaiementMomoActivity with it in the "url" extra, started from the parent view's
 * context.
 */
package app.adapters;

import android.content.Intent;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.galdedex.couture.activity.RedirectionPaiementMomoActivity;

public final class MomoUrlCallback implements Response.Listener {
    public final ViewGroup parent;

    @Override
    public final void onResponse(Object obj) {
        ViewGroup viewGroup = this.parent;
        // A response that is not a String throws ClassCastException here.
        String url = (String) obj;
        Intent intent = new Intent(viewGroup.getContext(), RedirectionPaiementMomoActivity.class);
        intent.putExtra("url", url);
        viewGroup.getContext().startActivity(intent);
    }

    public MomoUrlCallback(ViewGroup viewGroup) {
        this.parent = viewGroup;
    }
}
