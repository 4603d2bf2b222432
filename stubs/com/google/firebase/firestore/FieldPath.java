// Stand-in for com.google.firebase.firestore.FieldPath of the LOCAL Firestore replacement:
// internalPath is the model path.
package com.google.firebase.firestore;

public final class FieldPath {
    public final com.google.firebase.firestore.model.FieldPath internalPath;

    private FieldPath(com.google.firebase.firestore.model.FieldPath path) {
        this.internalPath = path;
    }

    public static com.google.firebase.firestore.FieldPath fromDotSeparatedPath(String dotted) {
        return new com.google.firebase.firestore.FieldPath(new com.google.firebase.firestore.model.FieldPath(java.util.Arrays.asList(dotted.split("\\."))));
    }
}
