// Stand-in for com.google.firebase.storage.UploadTask (real name) of the LOCAL Cloud Storage
// replacement: the task of a putBytes, whose result is the reference written.
package com.google.firebase.storage;

import c.e.b.b.h.f_2;
import c.e.b.b.h.h0;

public class UploadTask extends h0<StorageReference> {

    UploadTask() {
    }

    /** Runs the listener on the main thread once the bytes are stored. */
    public UploadTask addOnSuccessListener(f_2 listener) {
        h(c.e.b.b.h.j.a, listener);
        return this;
    }
}
