// Stand-in for the Firestore UserDataWriter (minified c.e.d.r.d0) of the LOCAL Firestore
// replacement: b(value) gives the Java value of a stored value (a copy).
package c.e.d.r;

import com.google.firebase.firestore.BeanMapper;
import com.google.firebase.firestore.FirebaseFirestore;

public final class d0 {
    public d0(FirebaseFirestore firestore, g_2.a_2 serverTimestampBehavior) {
    }

    public Object b(c.e.e.a.s value) {
        return BeanMapper.encode(value.a);
    }
}
