// Stand-in for com.android.volley.toolbox.Volley: newRequestQueue makes the RequestQueue stand-in.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public final class Volley {
    private Volley() {}

    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue(context);
    }
}
