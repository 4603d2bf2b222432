// Stand-in for com.google.firebase.firestore.QuerySnapshot (real name) of the LOCAL Firestore
// replacement: the documents a query found. The code receives its subclass c.e.d.r.w.
package com.google.firebase.firestore;

import c.e.d.r.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<g_2> {
    private final List<g_2> documents;

    protected QuerySnapshot(List<g_2> documents) {
        this.documents = Collections.unmodifiableList(new ArrayList<>(documents));
    }

    /** Each document turned into a new cls bean; the list may be changed by the caller. */
    public <T> List<T> toObjects(Class<T> cls) {
        List<T> out = new ArrayList<>(documents.size());
        for (g_2 document : documents) {
            out.add(document.c(cls));
        }
        return out;
    }

    public List<g_2> getDocuments() {
        return new ArrayList<>(documents);
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<g_2> iterator() {
        return documents.iterator();
    }
}
