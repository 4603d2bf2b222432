// Stand-in for Glide's RequestBuilder (minified c.b.a.f_2): one image load. H is the model (a Uri, a
// String URL/path, or a File) and K says it was set. x(ImageView) (into) shows the placeholder at once,
// reads and decodes the image with BitmapFactory on a background thread (content:/file:/android.resource:
// through the ContentResolver, http(s) through HttpURLConnection, plain paths as files), applies the
// transformation and sets the bitmap on the main thread. A failed load leaves the placeholder. A view
// keeps only its latest request's result.
package c.b.a;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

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

public class f_2 extends c.b.a.o.a_2<f_2> {
    protected static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "Glide-load");
        t.setDaemon(true);
        return t;
    });
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<ImageView, f_2> LATEST = new WeakHashMap<>();

    /** The model (what to load). */
    public Object H;
    /** Whether a model was set. */
    public boolean K;
    protected final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    /** into(ImageView); call on the main thread. */
    public void x(ImageView view) {
        LATEST.put(view, this);
        view.setImageDrawable(placeholder());
        if (!K || H == null) return;
        Object model = H;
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
