// Stand-in for com.google.firebase.storage.StorageReference (real name) of the LOCAL Cloud Storage
// replacement: putBytes writes the object's file, delete removes it. Tasks complete on the main thread.
package com.google.firebase.storage;

import c.e.b.b.h.h;
import c.e.b.b.h.h0;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

public class StorageReference extends c.e.d.x.i {

    StorageReference(File root, String path) {
        super(root, path);
    }

    public h<Void> delete() {
        File file = file();
        Exception error = file.isFile() && file.delete() ? null
                : new FileNotFoundException("nothing stored at " + file);
        return h0.completeOnMain(null, error);
    }

    public UploadTask putBytes(byte[] bytes) {
        UploadTask task = new UploadTask();
        Exception error = null;
        try {
            Files.createDirectories(file().getParentFile().toPath());
            Files.write(file().toPath(), bytes);
        } catch (IOException e) {
            error = e;
        }
        final Exception failure = error;
        c.e.b.b.h.j.a.execute(() -> {
            if (failure != null) {
                task.setException(failure);
            } else {
                task.setResult(this);
            }
        });
        return task;
    }
}
