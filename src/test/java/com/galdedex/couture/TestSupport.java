package com.galdedex.couture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AppUtils;
import com.android.billingclient.api.SkuDetails;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Cde;
import com.galdedex.couture.models.User;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/** Shared steps of the tests: a clean state, a user, and a bounded wait for background work. */
public final class TestSupport {
    private TestSupport() {}

    /** Each test starts with a new database file, an empty cloud replacement and nothing on sale. */
    public static void reset() {
        FirebaseFirestore.getInstance().clearPersistence();
        c.a.a.a.c_2.resetStandIn();
        resetDevice();
    }

    /** A clean device: no background work, the local database file deleted, no user or shop in memory; the cloud is kept. */
    public static void resetDevice() {
        androidx.work.WorkManager.resetStandIn();
        if (LocalDatabase.instance != null && LocalDatabase.instance.mDatabase != null) {
            ((FrameworkSQLiteDatabase) LocalDatabase.instance.mDatabase).mDelegate.close();
        }
        LocalDatabase.instance = null;
        RuntimeEnvironment.getApplication().deleteDatabase("local_database");
        AppUtils.currentUser = new User();
        AppUtils.currentEts = null;
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The billing stand-in offers the shop's subscriptions: 50 clients for a month, six months and a year. */
    public static void sellStandardSubscriptions() throws org.json.JSONException {
        String[][] products = {{"month", "10,50 €"}, {"semester", "55,00 €"}, {"year", "100,00 €"}};
        for (String[] product : products) {
            c.a.a.a.c_2.registerSkuDetails(new SkuDetails("{\"productId\":\"standard_50_" + product[0] + "\",\"type\":\"subs\","
                    + "\"price\":\"" + product[1] + "\",\"title\":\"Standard (Couture)\",\"description\":\"50 clients\"}"));
        }
    }

    /** An order of client Traore Mariam, 15000 with 5000 paid, taken ten days ago by U1. */
    public static Cde cde(String id, String idClient, long delivery, Long livre) {
        Cde cde = new Cde();
        cde.setIdCde(id);
        cde.setIdClient(idClient);
        cde.setNomClient("Traore");
        cde.setPrenomClient("Mariam");
        cde.setDetailCde("Boubou " + id);
        cde.setMontantCde(15000);
        cde.setAvanceCde(5000);
        cde.setDateCde(System.currentTimeMillis() - 10 * 24 * 3600 * 1000L);
        cde.setDateLivraisonCde(delivery);
        cde.setDateIsLivre(livre);
        cde.setIdUser("U1");
        // the callback that writes (INSERT OR REPLACE) the order
        LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).getCdeDao().insert(cde);
        return cde;
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether a view of the activity's window shows this text, as a snackbar or a label does. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static User user(String id, String pseudo, String password, String profile, boolean enabled) {
        User user = new User();
        user.setId(id);
        user.setIdEts("ETS1");
        user.setNomAgent("Kone");
        user.setPrenomAgent("Awa");
        user.setPseudo(pseudo);
        user.setProfile(profile);
        user.setIsEnabled(enabled);
        user.setDateInscription(1700000000000L);
        user.setPasswordToHash(password);
        return user;
    }
}
