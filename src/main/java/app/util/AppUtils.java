/*
 * Keeps process-wide static state (current establishment, current user, last request code, client
 * count) and general helpers. It launches activities, formats dates in the default locale, builds
 * salted SHA-512 hashes, makes compact UUIDs, and reads or writes user documents in the Firestore
 * collection returned by Converters.getUsersRef().
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import app.phone.format.Converters;
import com.google.firebase.firestore.QuerySnapshot;

import com.galdedex.couture.activity.ConnexionActivity;
import com.galdedex.couture.models.BaseModel;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.Task;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

//Fonctions utilitaires generales non associees avec un theme unique

public abstract class AppUtils {

    /**
     * Static fields are shared by every screen in the process and live until the process ends.
     */
    public static Ets currentEts;
    /**
     * Starts as an empty User, so code that reads it before a login gets an object rather than
     * null.
     */
    public static User currentUser = new User();
    public static int lastRequestCode;

    /**
     * The result comes back to the given activity's onActivityResult with intentId as its request
     * code.
     */
    public static void startConnexion(Activity activity, int intentId, boolean cancelable, boolean online) {
        Intent intent = new Intent(activity, ConnexionActivity.class);
        intent.putExtra("cancelable", cancelable);
        intent.putExtra("online", online);
        activity.startActivityForResult(intent, intentId);
    }

    public static void startActivityOf(Activity activity, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        activity.startActivity(intent);
    }

    public static Calendar toCalendar(long dateMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateMillis);
        return calendar;
    }

    public static String formatDateMillis(long dateMillis, boolean dateTime) {
        return formatCalendar(toCalendar(dateMillis), dateTime);
    }

    /**
     * With dateTime true, the date is formatted in full style with a short time; otherwise only
     * the full date is shown.
     */
    public static String formatCalendar(Calendar calendar, boolean dateTime) {
        DateFormat dateFormat = dateTime ?
                SimpleDateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT) :
                SimpleDateFormat.getDateInstance(DateFormat.FULL);
        ((SimpleDateFormat) dateFormat).setCalendar(calendar);
        // The formatter is given the caller's calendar, so that calendar's time zone is used when
        // the instant is formatted.
        return dateFormat.format(dateFormat.getCalendar().getTime());

    }

    //Obtenir un hash d'une chaine de caractere avec sel
    public static String hashWithSalt(String txt, String salt) {
        // Returns null only when the SHA-512 algorithm is not available.
        MessageDigest md; //Message Digest hashage
        try {
            md = MessageDigest.getInstance("SHA-512");
            String pseudoToHash = salt + txt + salt;
            // The salt goes on both sides of the text. Arrays.toString gives signed decimal bytes
            // such as "[12, -3, ...]", not hex, and getBytes uses the platform default charset.
            return Arrays.toString(md.digest(pseudoToHash.getBytes()));
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    //Generer un uuid
    public static String generateUuid() {
        // A UUID string has 36 characters with 4 hyphens, so the result has 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static Integer clientCount;

    /**
     * The users of one profile written in the cloud after the given date.
     */
    public static Task<QuerySnapshot> usersRef(Date since, String profile) {
        // whereGreaterThan is strict, so documents stamped exactly at since are left out. The
        // query runs only when the returned Task is started, and results come through its
        // listeners.
        return Converters.getUsersRef().whereEqualTo("profile", profile).whereGreaterThan(BaseModel.SERVER_TIMES_TAMP, since).get();
    }

    public static Task<Void> saveUser(User user) {
        // The document id is the user's id, and set replaces the whole document with this object.
        return Converters.getUsersRef().document(user.getId()).set(user);
    }
}
