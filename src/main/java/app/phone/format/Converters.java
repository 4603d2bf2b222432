package app.phone.format;

import android.app.Application;
import android.content.Context;

import com.galdedex.couture.models.Cde;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.Mesure;
import com.galdedex.couture.models.Modele;
import com.galdedex.couture.models.User;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Text forms of the list and map columns, small file helpers and the cloud references.
 * Maps and lists are stored as JSON text; NULL reads back as an empty map or list.
 */
public abstract class Converters {

    public static String mesuresToString(HashMap<String, Object> mesures) {
        return mesures == null ? null : new JSONObject(mesures).toString();
    }

    public static HashMap<String, Object> stringToMesures(String value) {
        HashMap<String, Object> map = new HashMap<>();
        if (value == null) return map;
        try {
            JSONObject json = new JSONObject(value);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(value, e);
        }
        return map;
    }

    public static String champsToString(ArrayList<String> champs) {
        return champs == null ? null : new JSONArray(champs).toString();
    }

    public static ArrayList<String> stringToChamps(String value) {
        ArrayList<String> list = new ArrayList<>();
        if (value == null) return list;
        try {
            JSONArray json = new JSONArray(value);
            for (int i = 0; i < json.length(); i++) list.add(json.getString(i));
        } catch (JSONException e) {
            throw new IllegalArgumentException(value, e);
        }
        return list;
    }

    public static ArrayList<String> toListeChamps(String value) {
        return stringToChamps(value);
    }

    public static String fromPasswordResetInfos(HashMap<String, Object> infos) {
        return mesuresToString(infos);
    }

    public static HashMap<String, Object> toPasswordResetInfos(String value) {
        return stringToMesures(value);
    }

    /**
     * The text of a file of the app's private files, or "" when there is none.
     */
    public static String readFile(Context context, String name) {
        try (FileInputStream in = context.openFileInput(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public static String readTextFile(Application application, String name) {
        return readFile(application, name);
    }

    public static void writeFile(Context context, String name, String text) {
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void save(Context context, String name, String text) {
        writeFile(context, name, text);
    }

    /**
     * The shops; each shop's document holds its clients, orders, models, measurements and operations.
     */
    public static CollectionReference getCollection() {
        return FirebaseFirestore.getInstance().collection(Ets.TABLE);
    }

    public static CollectionReference getEtsRef() {
        return getCollection();
    }

    public static CollectionReference getClientsRef(String idEts) {
        return getCollection().document(idEts).collection("clients");
    }

    public static CollectionReference getCdesRef(String idEts) {
        return getCollection().document(idEts).collection(Cde.TABLE);
    }

    public static CollectionReference getModelesRef(String idEts) {
        return getCollection().document(idEts).collection(Modele.TABLE);
    }

    public static CollectionReference getMesuresRef(String idEts) {
        return getCollection().document(idEts).collection(Mesure.TABLE);
    }

    public static CollectionReference getUsersRef() {
        return FirebaseFirestore.getInstance().collection(User.TABLE);
    }

    public static Query adminCollection() {
        return getUsersRef().whereEqualTo("profile", "ADMIN");
    }

    public static Query agentCollection() {
        return getUsersRef().whereEqualTo("profile", "OUVRIER");
    }

    /**
     * The ids of the subscriptions on sale, one for each period; they stand for the product ids
     * the store is set up with. Ids holding "month" or "semester" are grouped as such
     * (CardPaymentListFragment.groupByPeriod), any other as a year, and Billing.getCapacity reads
     * the number after the first "_" (the clients the sync uploads).
     */
    public static String[] subscriptionSkus = {"standard_50_month", "standard_50_semester", "standard_50_year"};

    public static String[] subscriptionSkus() {
        return subscriptionSkus;
    }
}
