// Stand-in for the Firestore QuerySnapshot (minified c.e.d.r.w) of the LOCAL Firestore replacement,
// a subclass of the real-named QuerySnapshot: j(cls) is toObjects(cls), i() getDocuments(), and
// d.b the list of documents (the code reads d.b.size()).
package c.e.d.r;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Collections;
import java.util.List;

public class w extends QuerySnapshot {
    public final ViewSnapshot d;

    /** The query's view: b holds its documents. */
    public static final class ViewSnapshot {
        public final List<g_2> b;

        ViewSnapshot(List<g_2> documents) {
            this.b = documents;
        }
    }

    public w(FirebaseFirestore firestore, List<g_2> documents) {
        super(documents);
        this.d = new ViewSnapshot(Collections.unmodifiableList(documents));
    }

    /** toObjects(cls). */
    public <T> List<T> j(Class<T> cls) {
        return toObjects(cls);
    }

    /** getDocuments(): a new ArrayList of the documents. */
    public List<g_2> i() {
        return getDocuments();
    }
}
