// Stand-in for com.google.firebase.firestore.core.FirestoreClient of the LOCAL Firestore replacement:
// write(mutations) applies update mutations to the stored documents, all or none, and returns a task
// completed on the main thread (failed when a document that must exist does not).
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.PatchMutation;
import com.google.firestore.v1.Value;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirestoreClient {
    private final FirebaseFirestore firestore;

    public FirestoreClient(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public Task<Void> write(List<PatchMutation> mutations) {
        synchronized (firestore) {
            for (PatchMutation mutation : mutations) {
                Boolean mustExist = mutation.precondition.exists;
                boolean exists = firestore.readDocument(mutation.key.path) != null;
                if (mustExist != null && mustExist != exists) {
                    // The failure here is a plain Exception naming the path, whereas Firestore
                    // fails an update of a missing document with a FirebaseFirestoreException
                    // whose code is NOT_FOUND.
                    return TaskImpl.completeOnMain(null, new Exception(mutation.key.path
                            + (exists ? " exists already" : " does not exist")));
                }
            }
            for (PatchMutation mutation : mutations) {
                Map<String, Object> fields = firestore.readDocument(mutation.key.path);
                ObjectValue document = new ObjectValue(fields == null ? new HashMap<>() : fields);
                ObjectValue.Builder changed = document.toBuilder();
                for (FieldPath path : mutation.mask.mask) {
                    Value value = mutation.value.get(path);
                    if (value == null) {
                        changed.delete(path);
                    } else {
                        changed.set(path, value);
                    }
                }
                firestore.writeDocument(mutation.key.path, changed.build().fields());
            }
        }
        return TaskImpl.completeOnMain(null, null);
    }
}
