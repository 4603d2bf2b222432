// Stand-in for com.bumptech.glide.RequestBuilder: the real-named face of c.b.a.f_2 (into, centerCrop,
// placeholder delegate to x, c, j). submit() loads off the main thread and reports to the
// RequestListener on the main thread: onResourceReady with the Bitmap (or a BitmapDrawable when not
// asBitmap), or onLoadFailed. There is no disk cache; diskCacheStrategy is accepted and ignored.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class RequestBuilder<TranscodeType> extends c.b.a.f_2 {
    private final boolean asBitmap;
    private RequestListener<TranscodeType> requestListener;

    RequestBuilder(Context context, boolean asBitmap) {
        super(context);
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<TranscodeType> load(Uri uri) {
        H = uri;
        K = true;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        a(options);
        return this;
    }

    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        requestListener = listener;
        return this;
    }

    public RequestBuilder<TranscodeType> centerCrop() {
        c();
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        j(resourceId);
        return this;
    }

    public void into(ImageView view) {
        x(view);
    }

    @SuppressWarnings("unchecked")
    public void submit() {
        Object model = H;
        LOADER.execute(() -> {
            try {
                if (!K || model == null) throw new java.io.IOException("nothing to load");
                Bitmap bitmap = loadBitmap(model, overrideWidth, overrideHeight);
                TranscodeType resource = (TranscodeType) (asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap));
                DataSource source = isRemote(model) ? DataSource.REMOTE : DataSource.LOCAL;
                MAIN.post(() -> {
                    if (requestListener != null) requestListener.onResourceReady(resource, model, null, source, true);
                });
            } catch (java.io.IOException | RuntimeException e) {
                GlideException failure = new GlideException("could not load " + model, e);
                MAIN.post(() -> {
                    if (requestListener != null) requestListener.onLoadFailed(failure, model, null, true);
                });
            }
        });
    }
}
