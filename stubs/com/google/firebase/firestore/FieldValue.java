// Stand-in for com.google.firebase.firestore.FieldValue of the LOCAL Firestore replacement;
// DeleteFieldValue is the delete marker: a field given it is removed by an update.
package com.google.firebase.firestore;

public abstract class FieldValue {
    public static final class DeleteFieldValue extends FieldValue {
    }
}
