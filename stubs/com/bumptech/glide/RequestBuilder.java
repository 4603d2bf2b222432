// Stand-in for com.bumptech.glide.RequestBuilder: one image load. model is what to load (a Uri, a String
// URL/path, or a File) and isModelSet says it was set. into(ImageView) shows the placeholder at once,
// reads and decodes the image with BitmapFactory on a background thread (content:/file:/android.resource:
// through the ContentResolver, http(s) through HttpURLConnection, plain paths as files), applies the
// transformation and sets the bitmap on the main thread. A failed load leaves the placeholder. A view
// keeps only its latest request's result. submit() loads off the main thread and reports to the
// RequestListener on the main thread: onResourceReady with the Bitmap (or a BitmapDrawable when not
// asBitmap), or onLoadFailed. There is no disk cache; diskCacheStrategy is accepted and ignored.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "Glide-load");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<ImageView, RequestBuilder<?>> LATEST = new WeakHashMap<>();

    /** The model (what to load). */
    public Object model;
    /** Whether a model was set. */
    public boolean isModelSet;
    private final Context context;
    private final boolean asBitmap;
    private RequestListener<TranscodeType> requestListener;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<TranscodeType> load(Uri uri) {
        model = uri;
        isModelSet = true;
        return this;
    }

    @Override
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return super.apply(options);
    }

    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        requestListener = listener;
        return this;
    }

    /** Call on the main thread. */
    public void into(ImageView view) {
        LATEST.put(view, this);
        view.setImageDrawable(placeholder());
        if (!isModelSet || model == null) return;
        Object model = this.model;
        int width = overrideWidth > 0 ? overrideWidth : view.getWidth();
        int height = overrideHeight > 0 ? overrideHeight : view.getHeight();
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = loadBitmap(model, width, height);
            } catch (IOException | RuntimeException e) {
                Log.w("Glide", "could not load " + model, e);
            }
            Bitmap result = bitmap;
            MAIN.post(() -> {
                if (LATEST.get(view) != this) return;
                LATEST.remove(view);
                if (result != null) view.setImageBitmap(result);
            });
        });
    }

    @SuppressWarnings("unchecked")
    public void submit() {
        Object model = this.model;
        LOADER.execute(() -> {
            try {
                if (!isModelSet || model == null) throw new java.io.IOException("nothing to load");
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

    protected Drawable placeholder() {
        if (placeholderDrawable != null) return placeholderDrawable;
        if (placeholderId == 0) return null;
        try {
            return context.getDrawable(placeholderId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Reads, decodes and transforms the model; width/height 0 mean "the image's own size". */
    protected Bitmap loadBitmap(Object model, int width, int height) throws IOException {
        byte[] bytes = read(model);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (width > 0 && height > 0 && bounds.outWidth / (options.inSampleSize * 2) >= width
                && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) throw new IOException("Not a decodable image: " + model);
        if (transform == null) {
            // No transformation: shrink (never enlarge) so the image just covers the target.
            float scale = width > 0 && height > 0
                    ? Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight()) : 1f;
            return scale >= 1f ? bitmap : Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return transform.apply(bitmap, width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight());
    }

    protected static boolean isRemote(Object model) {
        String text = String.valueOf(model);
        return !(model instanceof File) && (text.startsWith("http://") || text.startsWith("https://"));
    }

    private byte[] read(Object model) throws IOException {
        InputStream in;
        if (model instanceof File) {
            in = new FileInputStream((File) model);
        } else if (isRemote(model)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(String.valueOf(model)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            in = connection.getInputStream();
        } else {
            Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(String.valueOf(model));
            in = uri.getScheme() == null ? new FileInputStream(String.valueOf(model))
                    : context.getContentResolver().openInputStream(uri);
            if (in == null) throw new FileNotFoundException(String.valueOf(model));
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
