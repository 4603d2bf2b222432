// Stand-in for com.bumptech.glide.Glide: with(...) asks the one RequestManagerRetriever
// (getRetriever) for the RequestManager of its argument.
package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    private static final RequestManagerRetriever RETRIEVER = new RequestManagerRetriever();

    private Glide() {}

    public static RequestManagerRetriever getRetriever(Context context) {
        return RETRIEVER;
    }

    public static RequestManager with(Context context) {
        return getRetriever(context).get(context);
    }

    public static RequestManager with(Fragment fragment) {
        return getRetriever(fragment.getContext()).get(fragment);
    }
}
