package app.configuration.tasks;

import app.dao.EtsDao;
import app.util.AppUtils;

import c.e.d.r.d0;

import com.galdedex.couture.activity.configurations.ChooseProfileActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.util.Preconditions;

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
        final c.e.d.r.g_2 snapshot = (c.e.d.r.g_2) o;
        final Ets ets = snapshot.c(Ets.class);
        // Reads the "modalitePaiement" field of the document as a String
        Preconditions.checkNotNull("modalitePaiement", "Provided field must not be null.");
        final c.e.d.r.g_2.a_2 timestampBehavior = c.e.d.r.g_2.a_2.NONE;
        final c.e.d.r.j fieldPath = c.e.d.r.j.a("modalitePaiement");
        Preconditions.checkNotNull(fieldPath, "Provided field path must not be null.");
        Preconditions.checkNotNull(timestampBehavior, "Provided serverTimestampBehavior value must not be null.");
        final c.e.d.r.h0.j path = fieldPath.a;
        final c.e.d.r.h0.d_2 document = snapshot.c_4;
        Object typedValue = null;
        c.e.e.a.s rawValue;
        Object value;
        // A missing document and a missing field both give a null value rather than an error.
        if (document != null && (rawValue = document.d.c(path)) != null) {
            value = new d0(snapshot.a, timestampBehavior).b(rawValue);
        } else {
            value = null;
        }
        if (value != null) {
            // Any stored value that is not a String, such as a number, throws with the message
            // Field 'modalitePaiement' is not a java.lang.String.
            if (!String.class.isInstance(value)) {
                throw new RuntimeException(new StringBuilder().append("Field '").append("modalitePaiement")
                        .append("' is not a ").append(String.class.getName()).toString());
            }
            typedValue = String.class.cast(value);
        }
        String modalite = (String) typedValue;
        // A null or absent modalitePaiement falls back to OFFLINE, the same default that new
        // accounts get.
        if (modalite == null) {
            modalite = "OFFLINE";
        }
        // Saved locally before the Ets insert is queued; apply() returns without waiting for the
        // write to finish.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("modalitePaiement", modalite)
                .apply();
        final EtsDao etsDao = database.etsDao();
        database.mQueryExecutor.execute(new EtsSaveTask(etsDao, ets));
        final User currentUser = AppUtils.currentUser;
        // Step 2 of the load.
        activity.progress.setValue(2);
    }
}
