// Stand-in for com.google.firebase.firestore.QuerySnapshot of the LOCAL Firestore replacement: the
// documents a query found; snapshot.documents is the list of documents (the code reads its size()).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<DocumentSnapshot> {
    private final List<DocumentSnapshot> documents;
    public final ViewSnapshot snapshot;

    /** The query's view: it holds its documents. */
    public static final class ViewSnapshot {
        public final List<DocumentSnapshot> documents;

        ViewSnapshot(List<DocumentSnapshot> documents) {
            this.documents = documents;
        }
    }

    public QuerySnapshot(FirebaseFirestore firestore, List<DocumentSnapshot> documents) {
        this.documents = Collections.unmodifiableList(new ArrayList<>(documents));
        this.snapshot = new ViewSnapshot(this.documents);
    }

    /** Each document turned into a new cls bean; the list may be changed by the caller. */
    public <T> List<T> toObjects(Class<T> cls) {
        List<T> out = new ArrayList<>(documents.size());
        for (DocumentSnapshot document : documents) {
            out.add(document.toObject(cls));
        }
        return out;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<DocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
