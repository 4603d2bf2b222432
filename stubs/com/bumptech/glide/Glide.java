// Stand-in for com.bumptech.glide.Glide: with(...) hands on to the minified retriever (c.b.a.b_2.c(...))
// and returns its RequestManager.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

public final class Glide {
    private Glide() {}

    public static RequestManager with(Context context) {
        return (RequestManager) c.b.a.b_2.c(context).f(context);
    }

    public static RequestManager with(Fragment fragment) {
        return (RequestManager) c.b.a.b_2.c(fragment.getContext()).g(fragment);
    }
}
