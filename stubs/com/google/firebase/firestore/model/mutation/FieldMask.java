// Stand-in for com.google.firebase.firestore.model.mutation.FieldMask of the LOCAL Firestore
// replacement: the field paths an update writes or removes.
package com.google.firebase.firestore.model.mutation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.google.firebase.firestore.model.FieldPath;

public final class FieldMask {
    public final Set<FieldPath> mask;

    public FieldMask(Set<FieldPath> paths) {
        this.mask = Collections.unmodifiableSet(new HashSet<>(paths));
    }
}
