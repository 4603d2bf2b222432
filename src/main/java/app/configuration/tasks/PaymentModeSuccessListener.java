/*
 * Handles the establishment document loaded from the cloud. It maps the document to an Ets, reads
 * its modalitePaiement field as a String and stores that value in the default shared preferences.
 * It then queues an EtsSaveTask to keep the establishment locally and sets progress to 2.
 */
package app.configuration.tasks;

import app.dao.EtsDao;
import app.util.AppUtils;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.UserDataWriter;
import com.google.firebase.firestore.model.Document;

import com.galdedex.couture.activity.configurations.ChooseProfileActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.util.Preconditions;
import com.google.firestore.v1.Value;

import androidx.preference.PreferenceManager;

public final class PaymentModeSuccessListener implements OnSuccessListener {
    public final ChooseProfileActivity activity;
    public final LocalDatabase database;

    public PaymentModeSuccessListener(ChooseProfileActivity activity, LocalDatabase database) {
        this.activity = activity;
        this.database = database;
    }

    @Override
    public void onSuccess(Object o) {
        final DocumentSnapshot snapshot = (DocumentSnapshot) o;
        final Ets ets = snapshot.toObject(Ets.class);
        // Reads the "modalitePaiement" field of the document as a String
        Preconditions.checkNotNull("modalitePaiement", "Provided field must not be null.");
        final DocumentSnapshot.ServerTimestampBehavior timestampBehavior = DocumentSnapshot.ServerTimestampBehavior.NONE;
        // The field is resolved as a dot-separated path, so a name with dots would be read as a
        // nested field. Under the NONE behavior, server timestamps that are still pending come
        // back as null.
        final com.google.firebase.firestore.FieldPath fieldPath = com.google.firebase.firestore.FieldPath.fromDotSeparatedPath("modalitePaiement");
        Preconditions.checkNotNull(fieldPath, "Provided field path must not be null.");
        Preconditions.checkNotNull(timestampBehavior, "Provided serverTimestampBehavior value must not be null.");
        final com.google.firebase.firestore.model.FieldPath path = fieldPath.internalPath;
        final Document document = snapshot.doc;
        Object typedValue = null;
        Value rawValue;
        Object value;
        // A missing document and a missing field both give a null value rather than an error.
        if (document != null && (rawValue = document.objectValue.get(path)) != null) {
            value = new UserDataWriter(snapshot.firestore, timestampBehavior).convertValue(rawValue);
        } else {
            value = null;
        }
        if (value != null) {
            // A field of any other type, such as a number, aborts with a RuntimeException naming
            // the field. This happens before the preferences or the local database are touched.
            if (!String.class.isInstance(value)) {
                throw new RuntimeException(new StringBuilder().append("Field '").append("modalitePaiement")
                        .append("' is not a ").append(String.class.getName()).toString());
            }
            typedValue = String.class.cast(value);
        }
        String modalite = (String) typedValue;
        // An absent or null field falls back to OFFLINE, the same value UserSaveSuccessListener
        // stores for a new account.
        if (modalite == null) {
            modalite = "OFFLINE";
        }
        // apply updates the in-memory preferences at once and writes them to disk later.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("modalitePaiement", modalite)
                .apply();
        final EtsDao etsDao = database.getEtsDao();
        database.mQueryExecutor.execute(new EtsSaveTask(etsDao, ets));
        final User currentUser = AppUtils.currentUser;
        activity.progress.setValue(2);
    }
}
