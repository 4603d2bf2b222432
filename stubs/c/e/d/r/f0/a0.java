// Stand-in for the Firestore FirestoreClient (minified c.e.d.r.f0.a0) of the LOCAL Firestore
// replacement: c(mutations) applies update mutations to the stored documents, all or none, and
// returns a task completed on the main thread (failed when a document that must exist does not).
package c.e.d.r.f0;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class a0 {
    private final FirebaseFirestore firestore;

    public a0(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public Task<Void> c(List<c.e.d.r.h0.r.j> mutations) {
        synchronized (firestore) {
            for (c.e.d.r.h0.r.j mutation : mutations) {
                Boolean mustExist = mutation.d.a;
                boolean exists = firestore.readDocument(mutation.a.path) != null;
                if (mustExist != null && mustExist != exists) {
                    return TaskImpl.completeOnMain(null, new Exception(mutation.a.path
                            + (exists ? " exists already" : " does not exist")));
                }
            }
            for (c.e.d.r.h0.r.j mutation : mutations) {
                Map<String, Object> fields = firestore.readDocument(mutation.a.path);
                c.e.d.r.h0.m document = new c.e.d.r.h0.m(fields == null ? new HashMap<>() : fields);
                c.e.d.r.h0.m.a_2 changed = document.toBuilder();
                for (c.e.d.r.h0.j path : mutation.c.a) {
                    c.e.e.a.s value = mutation.b.c(path);
                    if (value == null) {
                        changed.delete(path);
                    } else {
                        changed.c(path, value);
                    }
                }
                firestore.writeDocument(mutation.a.path, changed.b().fields());
            }
        }
        return TaskImpl.completeOnMain(null, null);
    }
}
