// Stand-in for com.google.firebase.firestore.model.mutation.Precondition of the LOCAL Firestore
// replacement: exists(true) requires the document to exist (or not) for a mutation to apply.
package com.google.firebase.firestore.model.mutation;

public final class Precondition {
    public final Boolean exists;

    private Precondition(Boolean exists) {
        this.exists = exists;
    }

    public static Precondition exists(boolean exists) {
        return new Precondition(exists);
    }
}
