// Stand-in for com.bumptech.glide.RequestManager: the real-named face of c.b.a.g_2; asBitmap() and
// load(Uri) give typed RequestBuilders.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class RequestManager extends c.b.a.g_2 {
    public RequestManager(Context context) {
        super(context);
    }

    @Override
    public RequestBuilder<Drawable> d() {
        return new RequestBuilder<>(context, false);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, true);
    }

    @SuppressWarnings("unchecked")
    public RequestBuilder<Drawable> load(Uri uri) {
        return (RequestBuilder<Drawable>) k(uri);
    }
}
