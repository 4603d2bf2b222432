// Stand-in for com.google.firebase.firestore.FirebaseFirestore, the root of a LOCAL replacement for
// Cloud Firestore: documents live in this process's memory (path -> fields), apart from the app's own
// SQLite database. dataReader and client (which applies update mutations) are used by the inlined
// update code.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public final UserDataReader dataReader = new UserDataReader();
    public final FirestoreClient client = new FirestoreClient(this);

    /** Full document path ("ets/E1/clients/C1") -> stored fields, ordered by path. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private long lastServerTime;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, checkPath(path, true));
    }

    public DocumentReference document(String path) {
        return new DocumentReference(new DocumentKey(checkPath(path, false)), this);
    }

    /** Removes every stored document. */
    public Task<Void> clearPersistence() {
        synchronized (this) {
            documents.clear();
        }
        return TaskImpl.completeOnMain(null, null);
    }

    /** A copy of the stored fields of a document, or null when there is none. */
    public synchronized Map<String, Object> readDocument(String path) {
        Map<String, Object> fields = documents.get(path);
        return fields == null ? null : BeanMapper.encodeDocument(fields, null);
    }

    /** Replaces a whole document. */
    public synchronized void writeDocument(String path, Map<String, Object> fields) {
        documents.put(path, BeanMapper.encodeDocument(fields, null));
    }

    /** Paths of the documents directly in a collection, in id order. */
    public synchronized List<String> documentPaths(String collectionPath) {
        String prefix = collectionPath + "/";
        List<String> paths = new ArrayList<>();
        for (String path : documents.subMap(prefix, prefix + Character.MAX_VALUE).keySet()) {
            if (path.indexOf('/', prefix.length()) < 0) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** The write time of a set(): now, but always later than the previous one. */
    public synchronized Date serverTime() {
        long now = Math.max(System.currentTimeMillis(), lastServerTime + 1);
        lastServerTime = now;
        return new Date(now);
    }

    /** The path, once its segment count is checked: odd for a collection, even for a document. */
    public static String checkPath(String path, boolean collection) {
        if ((path.split("/", -1).length % 2 == 1) != collection) {
            throw new IllegalArgumentException(path + " is not a " + (collection ? "collection" : "document") + " path");
        }
        return path;
    }
}
