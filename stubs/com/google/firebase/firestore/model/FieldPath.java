// Stand-in for com.google.firebase.firestore.model.FieldPath of the LOCAL Firestore replacement: the
// segments of a field path ("billing.idEts" -> [billing, idEts]).
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldPath {
    public final List<String> segments;

    public FieldPath(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    public FieldPath append(FieldPath child) {
        List<String> all = new ArrayList<>(segments);
        all.addAll(child.segments);
        return new FieldPath(all);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldPath && ((FieldPath) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        // Segments are joined as they are, unlike Firestore's canonical form, which quotes unusual
        // segments in backticks.
        return String.join(".", segments);
    }
}
