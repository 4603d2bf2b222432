/*
 * Robolectric tests that run the SyncData worker for shop ETS1 and check the local Room tables and
 * the FirebaseFirestore documents afterwards. Each test starts from TestSupport.reset() and a
 * synchronisation row stamped one second in the past. sync() runs the worker directly, and text()
 * reads single values back while waitFor polls until each expected value appears. The tests cover
 * three cases: local changes pushed up, newer cloud documents pulled down, and a full pull when no
 * sync row exists.
 */
package com.galdedex.couture.helpers;

import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import app.dao.SynchronisationDaoImpl;
import app.phone.format.Converters;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Cde;
import com.galdedex.couture.models.Client;
import com.galdedex.couture.models.Synchronisation;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SyncDataTest {
    private LocalDatabase database;

    @Before
    public void setUp() {
        TestSupport.reset();
        database = LocalDatabase.getInstance(RuntimeEnvironment.getApplication());
        // the row the first-run setup stores, a second ago, so that documents written now are newer
        ((SynchronisationDaoImpl) database.getSynchronisationDao()).__insertionAdapterOfSynchronisation.insert(new Synchronisation(System.currentTimeMillis() - 1000));
    }

    /**
     * Gives the first column of the first row as a string. A NULL column comes back as the text
     * "null", because String.valueOf of a null reference gives that, and an empty result comes
     * back as "none". The tests compare against these literals, so equals("null") means the column
     * is NULL.
     */
    private String text(String sql) {
        try (Cursor cursor = DBUtil.query(database, RoomSQLiteQuery.acquire(sql, 0), false, null)) {
            return cursor.moveToFirst() ? String.valueOf(cursor.getString(0)) : "none";
        }
    }

    /**
     * Calls doWork() on the test thread with ets "ETS1" and the given billing value. Its Result is
     * discarded, so the outcome shows only through the later table and cloud checks.
     */
    private static void sync(int billing) {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, Object> input = new HashMap<>();
        input.put("ets", "ETS1");
        input.put("billing", billing);
        new SyncData(context, new WorkerParameters(new Data(input))).doWork();
    }

    /**
     * Builds a client with fixed names and the given status. The pull tests pass null, as a cloud
     * document carries no local change mark.
     */
    private static Client client(String id, String status) {
        Client client = new Client();
        client.setIdClient(id);
        client.setNom("Traore");
        client.setPrenom("Ali");
        client.setStatus(status);
        return client;
    }

    /**
     * Pushes a client marked "updated" and an order marked "deleted". Locally the order row must
     * vanish and the client's status must become NULL. In the cloud the client must keep its name
     * and lose its status, while the order keeps "deleted".
     */
    @Test
    public void localChangesArePushedAndTheirStatusCleared() {
        database.getClientDao().insert(client("C1", "updated"));
        Cde cde = new Cde();
        cde.setIdCde("O1");
        cde.setIdClient("C1");
        cde.setIdUser("U1");
        cde.setStatus("deleted");
        database.getCdeDao().insert(cde);
        sync(5);
        waitFor(() -> text("select count(*) from cde").equals("0"));
        waitFor(() -> text("select status from client where idClient='C1'").equals("null"));
        FirebaseFirestore cloud = FirebaseFirestore.getInstance();
        assertEquals("Traore", cloud.readDocument("ets/ETS1/clients/C1").get("nom"));
        assertNull(cloud.readDocument("ets/ETS1/clients/C1").get("status"));
        assertEquals("deleted", cloud.readDocument("ets/ETS1/cdes/O1").get("status"));
    }

    /**
     * Writes the cloud documents now, after the stored sync row's time, so they count as newer and
     * must reach the client, cde and ets tables.
     */
    @Test
    public void newerCloudDocumentsArePulledIntoTheLocalTables() {
        Converters.getClientsRef("ETS1").document("C2").set(client("C2", null));
        Cde cde = new Cde();
        cde.setIdCde("O2");
        cde.setIdClient("C2");
        cde.setIdUser("U1");
        cde.setMontantCde(15000);
        Converters.getCdesRef("ETS1").document("O2").set(cde);
        // One minute ahead of now, so the ets column can be told apart from the clients column by
        // the final assertNotEquals.
        long shopTime = System.currentTimeMillis() + 60_000;
        Converters.getEtsRef().document("ETS1").set(Map.of("id", "ETS1", "idEts", "ETS1", "raisonSociale", "Atelier Awa", "serverTimesTamp", new Date(shopTime)));
        sync(0);
        waitFor(() -> text("select nom from client where idClient='C2'").equals("Traore"));
        waitFor(() -> text("select montantCde from cde where idCde='O2'").equals("15000"));
        waitFor(() -> text("select raisonSociale from ets where id='ETS1'").equals("Atelier Awa"));
        waitFor(() -> !text("select clients from synchronisation").equals("null"));
        waitFor(() -> !text("select cdes from synchronisation").equals("null"));
        // the shop's date goes to its own column, not to the clients'
        waitFor(() -> text("select ets from synchronisation").equals(String.valueOf(shopTime)));
        assertNotEquals(String.valueOf(shopTime), text("select clients from synchronisation"));
    }

    /**
     * Empties the synchronisation table through the raw framework database, then expects a cloud
     * client to be pulled all the same.
     */
    @Test
    public void withNoSyncRowYetTheWholeCloudIsPulled() {
        ((FrameworkSQLiteDatabase) database.mDatabase).mDelegate.execSQL("delete from synchronisation");
        Converters.getClientsRef("ETS1").document("C3").set(client("C3", null));
        sync(0);
        waitFor(() -> text("select nom from client where idClient='C3'").equals("Traore"));
    }
}
