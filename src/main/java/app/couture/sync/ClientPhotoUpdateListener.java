/*
 * Receives a download URI and writes it as the client's urlPhoto field in the Firestore clients
 * collection named by path. It builds the update with Firestore's internal classes: names and
 * values are checked in alternating pairs, and each name becomes a field path. Each value is
 * parsed into a Firestore value and recorded in a field mask. The result is sent as one patch
 * mutation that requires the document to exist, and write errors are mapped to a Void task that is
 * not kept.
 */
package app.couture.sync;

import android.net.Uri;

import app.phone.format.Converters;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.UserDataReader;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.UserData;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ObjectValue;
import com.google.firebase.firestore.model.mutation.FieldMask;
import com.google.firebase.firestore.model.mutation.PatchMutation;
import com.google.firebase.firestore.model.mutation.Precondition;
import com.google.firebase.firestore.util.Assert;
import com.google.firebase.firestore.util.Executors;
import com.google.firebase.firestore.util.Util;

import com.galdedex.couture.models.Client;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ClientPhotoUpdateListener implements OnSuccessListener {
  public final Client client;
  public final String path;

  public ClientPhotoUpdateListener(Client client, String path) {
    this.client = client;
    this.path = path;
  }

  @Override
  public final void onSuccess(final Object result) {
    // The success result must be a Uri; any other type throws ClassCastException here.
    Uri downloadUri = (Uri) result;
    String idClient = client.getIdClient();
    String url = downloadUri.toString();
    // The document id is the client's idClient inside the collection that Converters returns for
    // path.
    DocumentReference document = Converters.getClientsRef(path).document(idClient);
    // No extra pairs are given, so the list holds exactly one name and value pair.
    Object[] moreFieldsAndValues = new Object[0];
    UserDataReader reader = document.firestore.dataReader;
    Comparator comparator = Util.COMPARATOR;
    // met à jour le champ "urlPhoto" du document du client
    ArrayList list = new ArrayList<>();
    list.add("urlPhoto");
    list.add(url);
    Collections.addAll(list, moreFieldsAndValues);
    // Even indexes must be a String or FieldPath. The message position is i + 2, so the first name
    // reports position 2.
    for (int i = 0; i < list.size(); i += 2) {
      Object fieldName = list.get(i);
      if (!(fieldName instanceof String) && !(fieldName instanceof com.google.firebase.firestore.FieldPath)) {
        throw new IllegalArgumentException("Excepted field name at argument position " + (i + 1 + 1)
                + " but got " + fieldName
                + " in call to update.  The arguments to update should alternate between field names and values");
      }
    }
    // With one pair the size is 2, so this assertion holds.
    Assert.hardAssert(list.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
    UserData.ParseAccumulator parseContext = new UserData.ParseAccumulator(UserData.Source.Update);
    UserData.ParseContext rootContext = parseContext.rootContext();
    ObjectValue.Builder builder = ObjectValue.newBuilder();
    Iterator iterator = list.iterator();
    // Each loop step takes two items, a name and then its value; the even size guarantees that
    // next() still has a value to return.
    while (iterator.hasNext()) {
      Object fieldName = iterator.next();
      Object value = iterator.next();
      boolean isString = fieldName instanceof String;
      Assert.hardAssert(isString || fieldName instanceof com.google.firebase.firestore.FieldPath, "Expected argument to be String or FieldPath.");
      com.google.firebase.firestore.model.FieldPath fieldPath;
      if (isString) {
        // A dotted string such as "a.b" splits into nested segments, while "urlPhoto" yields a
        // single segment.
        fieldPath = com.google.firebase.firestore.FieldPath.fromDotSeparatedPath((String) fieldName).internalPath;
      } else {
        fieldPath = ((com.google.firebase.firestore.FieldPath) fieldName).internalPath;
      }
      // A DeleteFieldValue registers its path in rootContext but adds no data entry.
      if (value instanceof FieldValue.DeleteFieldValue) {
        rootContext.addToFieldMask(fieldPath);
        continue;
      }
      // A null parse result leaves the path out of both the data and the mask.
      Value parsedValue = reader.parseData(value, rootContext.childContext(fieldPath));
      if (parsedValue != null) {
        rootContext.addToFieldMask(fieldPath);
        builder.set(fieldPath, parsedValue);
      }
    }
    ObjectValue data = builder.build();
    Set<com.google.firebase.firestore.model.FieldPath> fieldPaths = parseContext.fieldMask;
    // The mask is built from paths registered in parseContext.fieldMask, so a path from a
    // DeleteFieldValue is masked without data.
    FieldMask fieldMask = new FieldMask(fieldPaths);
    // Transforms collected while parsing travel with the mutation; a plain URL string adds none.
    List transforms = Collections.unmodifiableList(parseContext.fieldTransforms);
    FirestoreClient firestoreClient = document.firestore.client;
    DocumentKey key = document.key;
    // Precondition.exists(true) makes the patch fail if the client document does not exist, rather
    // than creating it.
    Precondition precondition = Precondition.exists(true);
    // VOID_ERROR_TRANSFORMER maps the write's result to Void; the returned task is not kept, so
    // its outcome is not handled here.
    firestoreClient.write(Collections.singletonList(new PatchMutation(key, data, fieldMask, precondition, transforms))).continueWith(Executors.DIRECT_EXECUTOR, Util.VOID_ERROR_TRANSFORMER);
  }

}
