package app.couture.sync;

import android.net.Uri;

import app.phone.format.Converters;

import c.e.d.r.f0.u0;
import c.e.d.r.f0.v0;
import c.e.d.r.f0.x0;

import com.galdedex.couture.models.Client;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Writes the download Uri, as a string, into the "urlPhoto" field of the document idClient under
 * path.
 */
public final class ClientPhotoUpdateListener implements OnSuccessListener {
  public final Client client;
  public final String path;

  public ClientPhotoUpdateListener(Client client, String path) {
    this.client = client;
    this.path = path;
  }

  @Override
  public final void onSuccess(final Object result) {
    Uri mine = (Uri) result;
    String idClient = client.getIdClient();
    String url = mine.toString();
    c.e.d.r.f_2 document = Converters.q(path).j(idClient);
    // This is empty, so the list always holds exactly one field name followed by one value.
    Object[] moreFieldsAndValues = new Object[0];
    c.e.d.r.c0 reader = document.b.f;
    Comparator comparator = c.e.d.r.k0.u.a;
    // met à jour le champ "urlPhoto" du document du client
    ArrayList list = new ArrayList<>();
    list.add("urlPhoto");
    list.add(url);
    Collections.addAll(list, moreFieldsAndValues);
    // Even indexes must be a String or c.e.d.r.j. The message position is i + 2, so the first name
    // reports position 2.
    for (int i = 0; i < list.size(); i += 2) {
      Object fieldName = list.get(i);
      if (!(fieldName instanceof String) && !(fieldName instanceof c.e.d.r.j)) {
        throw new IllegalArgumentException("Excepted field name at argument position " + (i + 1 + 1)
                + " but got " + fieldName
                + " in call to update.  The arguments to update should alternate between field names and values");
      }
    }
    c.e.d.r.k0.a_2.c(list.size() % 2 == 0, "Expected fieldAndValues to contain an even number of elements");
    u0 parseContext = new u0(x0.Update);
    v0 rootContext = parseContext.a();
    c.e.d.r.h0.m.a_2 builder = c.e.d.r.h0.m.e();
    Iterator iterator = list.iterator();
    // Each step reads two elements; the even-size check above guarantees the second next() exists.
    while (iterator.hasNext()) {
      Object fieldName = iterator.next();
      Object value = iterator.next();
      boolean isString = fieldName instanceof String;
      c.e.d.r.k0.a_2.c(isString || fieldName instanceof c.e.d.r.j, "Expected argument to be String or FieldPath.");
      c.e.d.r.h0.j fieldPath;
      if (isString) {
        fieldPath = c.e.d.r.j.a((String) fieldName).a;
      } else {
        fieldPath = ((c.e.d.r.j) fieldName).a;
      }
      // A c_2 value registers its path in rootContext but adds no data entry.
      if (value instanceof c.e.d.r.k.c_2) {
        rootContext.a(fieldPath);
        continue;
      }
      c.e.e.a.s parsedValue = reader.b(value, rootContext.c(fieldPath));
      // A null parsed value adds no data, and the path is not registered.
      if (parsedValue != null) {
        rootContext.a(fieldPath);
        builder.c(fieldPath, parsedValue);
      }
    }
    c.e.d.r.h0.m data = builder.b();
    Set<c.e.d.r.h0.j> fieldPaths = parseContext.b;
    // The mask is built from paths registered in parseContext.b, so a path from a c_2 value is
    // masked without data.
    c.e.d.r.h0.r.c_2 fieldMask = new c.e.d.r.h0.r.c_2(fieldPaths);
    List transforms = Collections.unmodifiableList(parseContext.c_4);
    c.e.d.r.f0.a0 firestoreClient = document.b.h;
    c.e.d.r.h0.g_2 key = document.a;
    c.e.d.r.h0.r.k precondition = c.e.d.r.h0.r.k.a(true);
    // Sends one mutation built from the document key, data, mask and a(true) precondition.
    firestoreClient.c(Collections.singletonList(new c.e.d.r.h0.r.j(key, data, fieldMask, precondition, transforms))).continueWith(c.e.d.r.k0.m.b, c.e.d.r.k0.u.b);
  }

}
