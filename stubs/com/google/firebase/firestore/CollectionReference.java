// Stand-in for com.google.firebase.firestore.CollectionReference of the LOCAL Firestore replacement: a
// Query over all documents of the collection, plus document(id).
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.Collections;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, Collections.emptyList(), -1);
    }

    public DocumentReference document(String id) {
        String docPath = FirebaseFirestore.checkPath(path + "/" + id, false);
        return new DocumentReference(new DocumentKey(docPath), firestore);
    }
}
