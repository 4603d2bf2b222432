// Stand-in for the Firestore DocumentReference (minified c.e.d.r.f_2) of the LOCAL Firestore
// replacement: a is the document key, b the FirebaseFirestore. c(obj) is set(obj): the whole
// document is replaced by the bean or map, a null @ServerTimestamp property getting the write time.
package c.e.d.r;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

import com.google.firebase.firestore.BeanMapper;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;
import java.util.Map;

public class f_2 {
    public final c.e.d.r.h0.g_2 a;
    public final FirebaseFirestore b;

    public f_2(c.e.d.r.h0.g_2 key, FirebaseFirestore firestore) {
        this.a = key;
        this.b = firestore;
    }

    public String getId() {
        return a.id();
    }

    /** set(data). */
    public Task<Void> c(Object data) {
        Map<String, Object> fields = BeanMapper.encodeDocument(data, b.serverTime());
        b.writeDocument(a.path, fields);
        return TaskImpl.completeOnMain(null, null);
    }

    /** get(): the document as it is now (a() is false when there is none). */
    public Task<g_2> get() {
        Map<String, Object> fields = b.readDocument(a.path);
        c.e.d.r.h0.d_2 document = fields == null ? null
                : new c.e.d.r.h0.d_2(a, new c.e.d.r.h0.m(fields));
        return TaskImpl.completeOnMain(new g_2(b, a, document), null);
    }

    /** update(fields): changes only the given fields of an existing document; fails when there is none. */
    public Task<Void> update(Map<String, Object> fields) {
        c.e.d.r.f0.u0 accumulator = new c.e.d.r.f0.u0(c.e.d.r.f0.x0.Update);
        c.e.d.r.f0.v0 context = accumulator.a();
        c.e.d.r.h0.m.a_2 values = c.e.d.r.h0.m.e();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            c.e.d.r.h0.j path = j.a(entry.getKey()).a;
            context.a(path);
            if (!(entry.getValue() instanceof k.c_2)) {
                values.c(path, b.f.b(entry.getValue(), context.c(path)));
            }
        }
        return b.h.c(Collections.singletonList(new c.e.d.r.h0.r.j(a, values.b(),
                new c.e.d.r.h0.r.c_2(accumulator.b), c.e.d.r.h0.r.k.a(true), accumulator.c_4)));
    }

    public CollectionReference collection(String id) {
        return b.collection(a.path + "/" + id);
    }
}
