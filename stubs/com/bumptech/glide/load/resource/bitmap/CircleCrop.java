// Stand-in for com.bumptech.glide.load.resource.bitmap.CircleCrop: crops the middle square of the image and
// masks it to a circle with a transparent outside.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Unlike Glide's CircleCrop, which extends BitmapTransformation and draws into a pooled bitmap,
 * this always allocates a new one.
 */
public final class CircleCrop implements BaseRequestOptions.Transform {
    @Override
    public Bitmap apply(Bitmap src, int width, int height) {
        int size = Math.max(1, Math.min(width, height));
        float scale = size / (float) Math.min(src.getWidth(), src.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((size - src.getWidth() * scale) / 2f, (size - src.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
