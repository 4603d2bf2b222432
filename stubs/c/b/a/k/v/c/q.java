// Stand-in for Glide's FitCenter (minified c.b.a.k.v.c.q): scales the image to fit inside the target,
// keeping its proportions.
package c.b.a.k.v.c;

import android.graphics.Bitmap;

public final class q implements c.b.a.o.a_2.Transform {
    @Override
    public Bitmap apply(Bitmap src, int width, int height) {
        float scale = Math.min(width / (float) src.getWidth(), height / (float) src.getHeight());
        int w = Math.max(1, Math.round(src.getWidth() * scale));
        int h = Math.max(1, Math.round(src.getHeight() * scale));
        return w == src.getWidth() && h == src.getHeight() ? src : Bitmap.createScaledBitmap(src, w, h, true);
    }
}
