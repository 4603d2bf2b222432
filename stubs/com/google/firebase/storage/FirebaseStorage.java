// Stand-in for com.google.firebase.storage.FirebaseStorage, the root of a LOCAL
// replacement for Cloud Storage: objects are files under the directory named by the system
// property "cloud.storage.dir", else <java.io.tmpdir>/cloud-storage.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            String dir = System.getProperty("cloud.storage.dir");
            instance = new FirebaseStorage(dir != null ? new File(dir)
                    : new File(System.getProperty("java.io.tmpdir"), "cloud-storage"));
        }
        return instance;
    }

    public StorageReference getReference(String path) {
        return new StorageReference(root, path);
    }
}
