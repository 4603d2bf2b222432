// Stand-in for com.google.firebase.firestore.CollectionReference (real name) of the LOCAL Firestore
// replacement: a Query over all documents of the collection, plus document(id) (minified j(id)).
package com.google.firebase.firestore;

import c.e.d.r.f_2;

import java.util.Collections;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, Collections.emptyList(), -1);
    }

    public f_2 document(String id) {
        String docPath = FirebaseFirestore.checkPath(path + "/" + id, false);
        return new f_2(new c.e.d.r.h0.g_2(docPath), firestore);
    }

    /** Minified document(id). */
    public f_2 j(String id) {
        return document(id);
    }
}
