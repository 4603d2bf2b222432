/*
 * A Glide callback that uploads a loaded client photo to Firebase Storage. When the bitmap is
 * ready, it encodes it as PNG bytes and uploads them to the stored reference. It then attaches a
 * ClientUploadListener built from the same reference, client and path.
 */
package app.couture.sync;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.galdedex.couture.models.Client;

import java.io.ByteArrayOutputStream;

public final class ImageUploadListener implements RequestListener<Bitmap> {
    public final StorageReference reference;
    public final Client client;
    public final String path;

    public ImageUploadListener(StorageReference reference, Client client, String path) {
        this.reference = reference;
        this.client = client;
        this.path = path;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Returning false lets Glide pass the failure to the target as usual. No upload is
        // attempted.
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the encoder ignores the quality value of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        UploadTask uploadTask = this.reference.putBytes(bytes);
        uploadTask.addOnSuccessListener(new ClientUploadListener(this.reference, this.client, this.path));
        // Returning false lets the bitmap still be delivered to the target.
        return false;
    }
}
