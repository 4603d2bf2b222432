// Stand-in for com.bumptech.glide.request.BaseRequestOptions: how an image is shown. Holds the
// placeholder (a Drawable or a resource id), one transformation (centerCrop, fit, circle) and an
// optional fixed size. Methods return the object itself, typed T.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    /** A bitmap transformation: returns src fitted to a width x height target. */
    public interface Transform {
        Bitmap apply(Bitmap src, int width, int height);
    }

    public boolean isScaleOnlyOrNoTransform;
    protected Drawable placeholderDrawable;
    protected int placeholderId;
    protected Transform transform;
    protected int overrideWidth;
    protected int overrideHeight;

    /** The strategy is not used here. */
    public T transform(DownsampleStrategy strategy, Transform transformation) {
        transform = transformation;
        isScaleOnlyOrNoTransform = false;
        return (T) this;
    }

    public T placeholder(Drawable drawable) {
        placeholderDrawable = drawable;
        placeholderId = 0;
        return (T) this;
    }

    public T placeholder(int resourceId) {
        placeholderId = resourceId;
        placeholderDrawable = null;
        return (T) this;
    }

    /** Scales to fill the target, then cuts the middle. */
    public T centerCrop() {
        return transform(null, (src, w, h) -> {
            float scale = Math.max(w / (float) src.getWidth(), h / (float) src.getHeight());
            int cw = Math.max(1, Math.min(src.getWidth(), Math.round(w / scale)));
            int ch = Math.max(1, Math.min(src.getHeight(), Math.round(h / scale)));
            Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - cw) / 2, (src.getHeight() - ch) / 2, cw, ch);
            return Bitmap.createScaledBitmap(cut, w, h, true);
        });
    }

    /** Options here are never shared mutably behind the caller's back, so nothing to do. */
    public T autoClone() {
        return (T) this;
    }

    /** Copies what other has set over this. */
    public T apply(BaseRequestOptions<?> other) {
        if (other.transform != null) {
            transform = other.transform;
            isScaleOnlyOrNoTransform = other.isScaleOnlyOrNoTransform;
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
