// Stand-in for com.google.firebase.storage.UploadTask of the LOCAL Cloud Storage
// replacement: the task of a putBytes, whose result is the reference written.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;

public class UploadTask extends TaskImpl<StorageReference> {

    UploadTask() {
    }

    /** Runs the listener on the main thread once the bytes are stored. */
    public UploadTask addOnSuccessListener(OnSuccessListener listener) {
        addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
        return this;
    }
}
