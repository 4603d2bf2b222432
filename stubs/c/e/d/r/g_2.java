// Stand-in for the Firestore DocumentSnapshot (minified c.e.d.r.g_2) of the LOCAL Firestore
// replacement: a is the FirebaseFirestore, c_4 the document (null when it does not exist);
// a() is exists(), c(cls) is toObject(cls). Nested a_2 is ServerTimestampBehavior.
package c.e.d.r;

import com.google.firebase.firestore.BeanMapper;
import com.google.firebase.firestore.FirebaseFirestore;

public class g_2 {
    public final FirebaseFirestore a;
    private final c.e.d.r.h0.g_2 key;
    public final c.e.d.r.h0.d_2 c_4;

    public enum a_2 {
        NONE
    }

    public g_2(FirebaseFirestore firestore, c.e.d.r.h0.g_2 key, c.e.d.r.h0.d_2 document) {
        this.a = firestore;
        this.key = key;
        this.c_4 = document;
    }

    /** exists(). */
    public boolean a() {
        return c_4 != null;
    }

    /** toObject(cls): a new cls filled from the fields, or null when the document does not exist. */
    public <T> T c(Class<T> cls) {
        return c_4 == null ? null : BeanMapper.toObject(c_4.d.fields(), cls);
    }

    public String getId() {
        return key.id();
    }

    /** The value of a (dot-separated) field, or null. */
    public Object get(String field) {
        if (c_4 == null) {
            return null;
        }
        c.e.e.a.s value = c_4.d.c(j.a(field).a);
        return value == null ? null : new d0(a, a_2.NONE).b(value);
    }
}
