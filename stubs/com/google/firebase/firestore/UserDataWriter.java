// Stand-in for com.google.firebase.firestore.UserDataWriter of the LOCAL Firestore replacement:
// convertValue(value) gives the Java value of a stored value (a copy).
package com.google.firebase.firestore;

import com.google.firestore.v1.Value;

public final class UserDataWriter {
    public UserDataWriter(FirebaseFirestore firestore, DocumentSnapshot.ServerTimestampBehavior serverTimestampBehavior) {
    }

    public Object convertValue(Value value) {
        return BeanMapper.encode(value.value);
    }
}
