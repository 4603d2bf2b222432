// Stand-in for com.google.firebase.firestore.DocumentSnapshot of the LOCAL Firestore replacement: doc
// is the document (null when it does not exist).
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firestore.v1.Value;

public class DocumentSnapshot {
    public final FirebaseFirestore firestore;
    private final DocumentKey key;
    public final Document doc;

    public enum ServerTimestampBehavior {
        NONE
    }

    public DocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Document document) {
        this.firestore = firestore;
        this.key = key;
        this.doc = document;
    }

    public boolean exists() {
        return doc != null;
    }

    /** A new cls filled from the fields, or null when the document does not exist. */
    public <T> T toObject(Class<T> cls) {
        return doc == null ? null : BeanMapper.toObject(doc.objectValue.fields(), cls);
    }

    public String getId() {
        return key.id();
    }

    /** The value of a (dot-separated) field, or null. */
    public Object get(String field) {
        if (doc == null) {
            return null;
        }
        Value value = doc.objectValue.get(FieldPath.fromDotSeparatedPath(field).internalPath);
        return value == null ? null : new UserDataWriter(firestore, ServerTimestampBehavior.NONE).convertValue(value);
    }
}
