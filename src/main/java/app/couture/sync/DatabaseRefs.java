/*
 * Builds the operations subcollection reference under the given document of
 * Converters.getCollection(), without running any query.
 */
package app.couture.sync;

import app.phone.format.Converters;

import com.google.firebase.firestore.CollectionReference;

public class DatabaseRefs {
    public static CollectionReference getOperationsRef(String documentId) {
        return Converters.getCollection().document(documentId).collection("operations");
    }
}
