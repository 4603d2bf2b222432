// Stand-in for Glide's BaseRequestOptions (minified c.b.a.o.a_2): how an image is shown. Holds the
// placeholder (a Drawable or a resource id), one transformation (centerCrop, fit, circle) and an
// optional fixed size. Methods return the object itself, typed T.
package c.b.a.o;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

@SuppressWarnings("unchecked")
public abstract class a_2<T extends a_2<T>> {
    /** A bitmap transformation: returns src fitted to a width x height target. */
    public interface Transform {
        Bitmap apply(Bitmap src, int width, int height);
    }

    /** isScaleOnlyOrNoTransform. */
    public boolean A;
    protected Drawable placeholderDrawable;
    protected int placeholderId;
    protected Transform transform;
    protected int overrideWidth;
    protected int overrideHeight;

    /** transform(downsampleStrategy, transformation): the strategy is not used here. */
    public T r(c.b.a.k.v.c.l strategy, Transform transformation) {
        transform = transformation;
        A = false;
        return (T) this;
    }

    /** placeholder(Drawable). */
    public T k(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return (T) this;
    }

    /** placeholder(resource id). */
    public T j(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return (T) this;
    }

    /** centerCrop(): scale to fill the target, then cut the middle. */
    public T c() {
        return r(null, (src, w, h) -> {
            float scale = Math.max(w / (float) src.getWidth(), h / (float) src.getHeight());
            int cw = Math.max(1, Math.min(src.getWidth(), Math.round(w / scale)));
            int ch = Math.max(1, Math.min(src.getHeight(), Math.round(h / scale)));
            Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - cw) / 2, (src.getHeight() - ch) / 2, cw, ch);
            return Bitmap.createScaledBitmap(cut, w, h, true);
        });
    }

    /** autoClone(): options here are never shared mutably behind the caller's back, so nothing to do. */
    public T b() {
        return (T) this;
    }

    /** apply(other): copies what other has set over this. */
    public T a(a_2<?> other) {
        if (other.transform != null) {
            transform = other.transform;
            A = other.A;
        }
        if (other.placeholderDrawable != null || other.placeholderId != 0) {
            placeholderDrawable = other.placeholderDrawable;
            placeholderId = other.placeholderId;
        }
        if (other.overrideWidth > 0 && other.overrideHeight > 0) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        return (T) this;
    }
}
