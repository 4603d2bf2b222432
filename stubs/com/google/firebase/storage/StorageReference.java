// Stand-in for com.google.firebase.storage.StorageReference of the LOCAL Cloud Storage replacement: an
// object path, kept as a file under the storage root directory. putBytes writes the object's file,
// delete removes it. Tasks complete on the main thread.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

public class StorageReference {
    private final File file;

    StorageReference(File root, String path) {
        this.file = new File(root, path);
    }

    /** The file that holds the object's bytes. */
    public File file() {
        return file;
    }

    public Task<Void> delete() {
        File file = file();
        Exception error = file.isFile() && file.delete() ? null
                : new FileNotFoundException("nothing stored at " + file);
        return TaskImpl.completeOnMain(null, error);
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
        TaskExecutors.MAIN_THREAD.execute(() -> {
            if (failure != null) {
                task.setException(failure);
            } else {
                task.setResult(this);
            }
        });
        return task;
    }
}
