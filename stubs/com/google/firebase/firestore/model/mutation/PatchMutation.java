// Stand-in for com.google.firebase.firestore.model.mutation.PatchMutation of the LOCAL Firestore
// replacement: fields in the mask without a value are removed; applied by FirestoreClient.
package com.google.firebase.firestore.model.mutation;

import java.util.List;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;

public final class PatchMutation {
    public final DocumentKey key;
    public final ObjectValue value;
    public final FieldMask mask;
    public final Precondition precondition;
    public final List<?> fieldTransforms;

    public PatchMutation(DocumentKey key, ObjectValue values, FieldMask mask, Precondition precondition, List<?> transforms) {
        this.key = key;
        this.value = values;
        this.mask = mask;
        this.precondition = precondition;
        this.fieldTransforms = transforms;
    }
}
