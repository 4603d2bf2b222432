// Stand-in for the Firestore UserDataReader (minified c.e.d.r.c0) of the LOCAL Firestore
// replacement: b(value, context) turns a Java value (bean, map, list, number...) into a stored value.
package c.e.d.r;

import com.google.firebase.firestore.BeanMapper;

public final class c0 {
    public c.e.e.a.s b(Object value, c.e.d.r.f0.v0 context) {
        return new c.e.e.a.s(BeanMapper.encode(value));
    }
}
