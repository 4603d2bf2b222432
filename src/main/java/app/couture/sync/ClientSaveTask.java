/*
 * Settles one client in local storage on a worker thread. A client whose status is "deleted" is
 * removed from the local database, and its storage object at path/idClient is deleted. Any other
 * client first has the statement held in __preparedStmtOfClearStatus run for its id inside a Room
 * transaction. Then, if it has a photo URL, Glide loads the photo and ImageUploadListener uploads
 * it to that same storage location.
 */
package app.couture.sync;

import android.content.Context;
import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.ClientDao;
import app.dao.ClientDaoImpl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.galdedex.couture.models.Client;

import java.io.File;

public final class ClientSaveTask implements Runnable {
    public final Client client;
    public final ClientDao clientDao;
    public final String path;
    public final Context context;

    public ClientSaveTask(Client client, ClientDao clientDao, String path, Context context) {
        this.client = client;
        this.clientDao = clientDao;
        this.path = path;
        this.context = context;
    }

    @Override
    public final void run() {
        Client client = this.client;
        ClientDao clientDao = this.clientDao;
        String path = this.path;
        Context context = this.context;
        // The null-safe equals sends a client with a null status down the update path. The early
        // return skips both the statement and the photo upload.
        if ("deleted".equals(client.getStatus())) {
            clientDao.delete(client);
            // With path "photos" and id "c1", the reference is "photos/c1", which is the same
            // location the upload below writes to.
            StorageReference reference = FirebaseStorage.getInstance().getReference(new StringBuilder().append(path).append(File.separator).append(client.getIdClient()).toString());
            reference.delete();
            return;
        }
        String idClient = client.getIdClient();
        // The cast reaches the Room-generated implementation's database and shared statement; any
        // other ClientDao throws ClassCastException here.
        ClientDaoImpl clientDaoImpl = (ClientDaoImpl) clientDao;
        clientDaoImpl.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = clientDaoImpl.__preparedStmtOfClearStatus.acquire();
        // bindString rejects null, so a null id is bound as SQL NULL instead.
        if (idClient == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, idClient);
        }
        clientDaoImpl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            clientDaoImpl.__db.setTransactionSuccessful();
        } finally {
            clientDaoImpl.__db.endTransaction();
            clientDaoImpl.__preparedStmtOfClearStatus.release(statement);
        }
        StorageReference reference = FirebaseStorage.getInstance().getReference(new StringBuilder().append(path).append(File.separator).append(client.getIdClient()).toString());
        ImageUploadListener imageUploadListener = new ImageUploadListener(reference, client, path);
        if (client.getUrlPhoto() != null && !client.getUrlPhoto().isEmpty()) {
            // Fetch the photo as a 300x300 bitmap; the listener uploads it to storage
            Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(client.getUrlPhoto()))
                    .apply(new RequestOptions().override(300, 300))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(imageUploadListener)
                    .submit();
        }
    }
}
