// Stand-in for the Firestore model FieldPath (minified c.e.d.r.h0.j) of the LOCAL Firestore
// replacement: the segments of a field path ("billing.idEts" -> [billing, idEts]).
package c.e.d.r.h0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class j {
    public final List<String> segments;

    public j(List<String> segments) {
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    public j append(j child) {
        List<String> all = new ArrayList<>(segments);
        all.addAll(child.segments);
        return new j(all);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j && ((j) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
