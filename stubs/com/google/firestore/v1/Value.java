// Stand-in for the Firestore protobuf com.google.firestore.v1.Value of the LOCAL Firestore
// replacement: wraps one stored value (String, Boolean, Long, Double, Date, map, list or null).
package com.google.firestore.v1;

public final class Value {
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }
}
