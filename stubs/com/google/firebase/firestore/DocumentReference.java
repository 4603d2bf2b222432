// Stand-in for com.google.firebase.firestore.DocumentReference of the LOCAL Firestore replacement:
// key is the document key. set(obj) replaces the whole document by the bean or map, a null
// @ServerTimestamp property getting the write time.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

import com.google.firebase.firestore.core.UserData;
import com.google.firebase.firestore.model.Document;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.PatchMutation;
import com.google.firebase.firestore.model.mutation.Precondition;

import java.util.Collections;
import java.util.Map;

public class DocumentReference {
    public final DocumentKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    public String getId() {
        return key.id();
    }

    public Task<Void> set(Object data) {
        Map<String, Object> fields = BeanMapper.encodeDocument(data, firestore.serverTime());
        firestore.writeDocument(key.path, fields);
        return TaskImpl.completeOnMain(null, null);
    }

    /** The document as it is now (exists() is false when there is none). */
    public Task<DocumentSnapshot> get() {
        Map<String, Object> fields = firestore.readDocument(key.path);
        Document document = fields == null ? null
                : new Document(key, new ObjectValue(fields));
        return TaskImpl.completeOnMain(new DocumentSnapshot(firestore, key, document), null);
    }

    /** Changes only the given fields of an existing document; fails when there is none. */
    public Task<Void> update(Map<String, Object> fields) {
        UserData.ParseAccumulator accumulator = new UserData.ParseAccumulator(UserData.Source.Update);
        UserData.ParseContext context = accumulator.rootContext();
        ObjectValue.Builder values = ObjectValue.newBuilder();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            com.google.firebase.firestore.model.FieldPath path = com.google.firebase.firestore.FieldPath.fromDotSeparatedPath(entry.getKey()).internalPath;
            context.addToFieldMask(path);
            if (!(entry.getValue() instanceof FieldValue.DeleteFieldValue)) {
                values.set(path, firestore.dataReader.parseData(entry.getValue(), context.childContext(path)));
            }
        }
        return firestore.client.write(Collections.singletonList(new PatchMutation(key, values.build(),
                new FieldMask(accumulator.fieldMask), Precondition.exists(true), accumulator.fieldTransforms)));
    }

    public CollectionReference collection(String id) {
        return firestore.collection(key.path + "/" + id);
    }
}
