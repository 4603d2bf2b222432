// Stand-in for com.bumptech.glide.load.resource.bitmap.FitCenter: scales the image to fit inside the target,
// keeping its proportions.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.request.BaseRequestOptions;

public final class FitCenter implements BaseRequestOptions.Transform {
    @Override
    public Bitmap apply(Bitmap src, int width, int height) {
        float scale = Math.min(width / (float) src.getWidth(), height / (float) src.getHeight());
        int w = Math.max(1, Math.round(src.getWidth() * scale));
        int h = Math.max(1, Math.round(src.getHeight() * scale));
        return w == src.getWidth() && h == src.getHeight() ? src : Bitmap.createScaledBitmap(src, w, h, true);
    }
}
