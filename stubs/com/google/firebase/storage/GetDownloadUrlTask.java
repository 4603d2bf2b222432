// Stand-in for com.google.firebase.storage.GetDownloadUrlTask of the LOCAL Cloud Storage replacement:
// when run, completes the source's task with the object's file:// Uri, or fails it when no object is
// stored there.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

import com.google.android.gms.tasks.TaskCompletionSource;

public class GetDownloadUrlTask implements Runnable {
    private final StorageReference reference;
    private final TaskCompletionSource<Uri> source;

    public GetDownloadUrlTask(StorageReference reference, TaskCompletionSource<Uri> source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    public void run() {
        File file = reference.file();
        if (file.isFile()) {
            source.task.setResult(Uri.fromFile(file));
        } else {
            source.task.setException(new FileNotFoundException("nothing stored at " + file));
        }
    }
}
