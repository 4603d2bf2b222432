// Stand-in for com.google.firebase.firestore.UserDataReader of the LOCAL Firestore replacement:
// parseData(value, context) turns a Java value (bean, map, list, number...) into a stored value.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.UserData;
import com.google.firestore.v1.Value;

public final class UserDataReader {
    public Value parseData(Object value, UserData.ParseContext context) {
        return new Value(BeanMapper.encode(value));
    }
}
