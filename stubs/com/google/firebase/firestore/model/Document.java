// Stand-in for com.google.firebase.firestore.model.Document of the LOCAL Firestore replacement: a key
// and its fields.
package com.google.firebase.firestore.model;

public final class Document {
    public final DocumentKey key;
    public final ObjectValue objectValue;

    public Document(DocumentKey key, ObjectValue d) {
        this.key = key;
        this.objectValue = d;
    }
}
