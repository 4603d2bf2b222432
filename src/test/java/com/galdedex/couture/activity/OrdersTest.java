/*
 * Robolectric tests drive the order entry, client order list and order detail screens against the
 * local Room database, and check both what the screens show and the rows they write. setUp clears
 * shared state, signs in admin U1, clears the static delivery date held by CdeFragment and inserts
 * client C1, so each test starts with one client and no orders. Tests act through views and
 * context-menu items, wait on background work with waitFor, then read single values back with
 * first. The row and endIcon helpers find views by walking the laid-out view tree.
 */
package com.galdedex.couture.activity;

import static com.galdedex.couture.TestSupport.shows;
import static com.galdedex.couture.TestSupport.cde;
import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import app.util.AppUtils;
import com.galdedex.couture.R;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.fragments.simples.CdeFragment;
import com.galdedex.couture.models.Cde;
import com.galdedex.couture.models.Client;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * One day in milliseconds: 24 * 3600 = 86400 is computed as int, then times 1000L gives the
     * long 86,400,000, so the product never overflows.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    @Before
    public void setUp() {
        TestSupport.reset();
        AppUtils.currentUser = TestSupport.user("U1", "awa", "secret1", "ADMIN", true);
        // The delivery date lives in a static field, so without this reset a date picked in one
        // test would still be set in the next.
        CdeFragment.deliveryDate = null;
        Client client = new Client();
        client.setIdClient("C1");
        client.setNom("Traore");
        client.setPrenom("Mariam");
        client.setTelephone("70000000");
        db().getClientDao().insert(client);
    }

    private static LocalDatabase db() {
        return LocalDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns column 0 of the first row as text, or null when the query matches no row. Numbers
     * come back as text too, so count(*) on an empty table gives "0". Try-with-resources closes
     * the cursor even when reading fails.
     */
    private static String first(String sql, String arg) {
        try (Cursor cursor = DBUtil.query(db(), query(sql, arg), false, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private static RoomSQLiteQuery query(String sql, String arg) {
        // The bind count passed to acquire must match the placeholders: 0 when arg is null, 1
        // otherwise. Callers therefore pass null only for SQL without a '?'.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, arg == null ? 0 : 1);
        if (arg != null) query.bindString(1, arg);
        return query;
    }

    /**
     * Opens the date picker through the layout's first ImageButton and sets January 15 of the
     * current year plus yearsFromNow, so -2 means two years back. It then confirms with the
     * positive button. Idling the main looper after the click shows the dialog, and idling after
     * the confirm lets the picked date reach the screen before the caller goes on.
     */
    private static void pickDate(View layout, int yearsFromNow) {
        endIcon(layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(Calendar.getInstance().get(Calendar.YEAR) + yearsFromNow, 0, 15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order that returns the first ImageButton or null. The view
     * itself is tested first, so passing a button returns that button.
     */
    private static ImageButton endIcon(View view) {
        if (view instanceof ImageButton) return (ImageButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageButton found = endIcon(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A refused save must show the given toast and leave the activity open, which proves
     * validation stopped the save.
     */
    private static void expectToast(EnregistrerCdeActivity activity, int message) {
        activity.findViewById(R.id.btnEnregistrer).performClick();
        assertEquals(activity.getString(message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void orderIsSavedWithItsJournalRowOnlyOnceEveryCheckPasses() {
        // The "clients" extra carries the id of the client inserted in setUp, and the screen is
        // expected to show that client as "Traore Mariam".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnregistrerCdeActivity.class).putExtra("clients", "C1");
        EnregistrerCdeActivity activity = Robolectric.buildActivity(EnregistrerCdeActivity.class, intent).setup().get();
        waitFor(() -> shows(activity, "Traore Mariam"));

        // With every field empty, the empty-area message is the first refusal.
        expectToast(activity, R.string.empty_area);
        ((TextView) activity.findViewById(R.id.detailCde)).setText("Boubou brodé");
        ((TextView) activity.findViewById(R.id.montant)).setText("15000");
        ((TextView) activity.findViewById(R.id.avance)).setText("5000");
        // The text fields are now valid, so the missing delivery date is what gets refused.
        expectToast(activity, R.string.mes_dateCde);
        pickDate(activity.findViewById(R.id.datelivraisonLyt), -2);
        // A delivery date two years in the past is refused with the same message as a missing one.
        expectToast(activity, R.string.mes_dateCde);
        pickDate(activity.findViewById(R.id.datelivraisonLyt), 1);
        ((TextView) activity.findViewById(R.id.avance)).setText("-1");
        // The delivery date is now a year ahead, so the negative advance is the only fault left.
        expectToast(activity, R.string.msgMontantNegatifs);
        ((TextView) activity.findViewById(R.id.avance)).setText("20000");
        // An advance of 20000 is above the amount of 15000 and is refused.
        expectToast(activity, R.string.avandeDepasseMontant);
        // None of the refused attempts wrote an order row.
        assertEquals("0", first("select count(*) from cde", null));

        ((TextView) activity.findViewById(R.id.avance)).setText("5000");
        // Amount 15000, advance 5000 and a delivery date a year ahead pass every check, so the
        // save runs and the activity finishes.
        activity.findViewById(R.id.btnEnregistrer).performClick();
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.cdeEnregistree), ShadowToast.getTextOfLatestToast());
        // The columns are joined with '|' so one query checks the detail, the amounts, the
        // client's first name, the acting user U1 and the status "updated" together.
        assertEquals("Boubou brodé|15000|5000|Mariam|U1|updated", first(
                "select detailCde||'|'||montantCde||'|'||avanceCde||'|'||prenomClient||'|'||idUser||'|'||status from cde where idClient=?", "C1"));
        // Saving also writes a journal row in operation whose text names the client.
        assertTrue(first("select descritption from operation", null).contains("Traore Mariam"));

        // the next order starts without a delivery date
        EnregistrerCdeActivity next = Robolectric.buildActivity(EnregistrerCdeActivity.class, intent).setup().get();
        ((TextView) next.findViewById(R.id.detailCde)).setText("Pagne");
        ((TextView) next.findViewById(R.id.montant)).setText("8000");
        ((TextView) next.findViewById(R.id.avance)).setText("2000");
        // A fresh activity with the same intent refuses the save for a missing date, so the
        // earlier delivery date was not carried over.
        expectToast(next, R.string.mes_dateCde);
    }

    @Test
    public void chosenOrderDateOutlivesARotation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnregistrerCdeActivity.class).putExtra("clients", "C1");
        ActivityController<EnregistrerCdeActivity> controller = Robolectric.buildActivity(EnregistrerCdeActivity.class, intent).setup();
        // The order date is set one year back before the activity is recreated, which simulates a
        // rotation.
        pickDate(controller.get().findViewById(R.id.dateCdeLty), -1);
        EnregistrerCdeActivity activity = controller.recreate().get();
        ((TextView) activity.findViewById(R.id.detailCde)).setText("Pagne");
        ((TextView) activity.findViewById(R.id.montant)).setText("8000");
        ((TextView) activity.findViewById(R.id.avance)).setText("2000");
        pickDate(activity.findViewById(R.id.datelivraisonLyt), 1);
        activity.findViewById(R.id.btnEnregistrer).performClick();
        waitFor(activity::isFinishing);
        // dateCde is stored as epoch milliseconds, and its year must still be the current year
        // minus one after the recreate.
        Calendar saved = AppUtils.toCalendar(Long.parseLong(first("select dateCde from cde", null)));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 1, saved.get(Calendar.YEAR));
    }

    /**
     * Opens the order list of client C1, the client inserted in setUp.
     */
    private ListCdesClientActivity openClientOrders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListCdesClientActivity.class).putExtra("clients", "C1");
        return Robolectric.buildActivity(ListCdesClientActivity.class, intent).setup().get();
    }

    @Test
    public void clientOrdersAreGroupedWithTheirTotal() {
        long now = System.currentTimeMillis();
        // A was due yesterday, B is due in three days and C gets a fourth value; the three are
        // expected to land in the late, not delivered and delivered groups, one each.
        cde("A", "C1", now - DAY, null);
        cde("B", "C1", now + 3 * DAY, null);
        cde("C", "C1", now - 2 * DAY, now - DAY);
        // D belongs to client C2, so it must not count toward C1's total.
        cde("D", "C2", now + DAY, null);
        Cde deleted = cde("E", "C1", now + DAY, null);
        deleted.setStatus("deleted");
        // E is inserted again with status deleted, so the total stays at 3 even though C1 has four
        // order rows.
        db().getCdeDao().insert(deleted);

        ListCdesClientActivity activity = openClientOrders();
        waitFor(() -> shows(activity, "Total : 3 commandes"));
        assertTrue(shows(activity, "En retard(1)"));
        assertTrue(shows(activity, "Non livrées(1)"));
        assertTrue(shows(activity, "Livrées(1)"));
    }

    @Test
    public void orderDetailsShowTheRemainingAmount() {
        // The order gets a ready date but no delivery date, which sets up the checked ready switch
        // and the hidden delivery date checked below.
        Cde cde = cde("A", "C1", System.currentTimeMillis() + DAY, null);
        cde.setDateIsReady(System.currentTimeMillis());
        db().getCdeDao().insert(cde);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsulterCdeActivity.class).putExtra("cdes", "A");
        ConsulterCdeActivity activity = Robolectric.buildActivity(ConsulterCdeActivity.class, intent).setup().get();
        // 10000 is the remaining amount, 15000 minus the 5000 advance. Waiting for it proves the
        // order has loaded.
        waitFor(() -> shows(activity, "10000"));
        assertTrue(shows(activity, "Boubou A") && shows(activity, "15000") && shows(activity, "5000"));
        assertTrue(((CompoundButton) activity.findViewById(R.id.swReady)).isChecked());
        assertFalse(((CompoundButton) activity.findViewById(R.id.cbLivre)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.tvDateLivre).getVisibility());
        activity.findViewById(R.id.btnOk).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readyAndDeliveredSetTheirDatesUnderTheActingWorker() {
        AppUtils.currentUser = TestSupport.user("U2", "moussa", "secret2", "OUVRIER", true);
        cde("A", "C1", System.currentTimeMillis() + DAY, null);
        cde("B", "C1", System.currentTimeMillis() + 2 * DAY, null);
        ListCdesClientActivity activity = openClientOrders();
        ExpandableListView list = activity.findViewById(R.id.fragmentListeCde);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        // All three groups are expanded so both orders' rows are laid out, because row only
        // searches visible children.
        for (int i = 0; i < 3; i++) list.expandGroup(i);
        waitFor(() -> shows(activity, "Boubou A"));

        // the row's switch marks its order ready
        View rowA = row(list, "Boubou A");
        // The row's swEtat switch marks order A ready, and the ready date is written in the
        // background.
        rowA.findViewById(R.id.swEtat).performClick();
        waitFor(() -> first("select dateIsReady from cde where idCde=?", "A") != null);

        // the order's context menu: ready, then delivered
        row(list, "Boubou B").performLongClick();
        // The long click selects order B as the target of the context menu, and the menu item is
        // then delivered as if the user picked it.
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(R.id.cdeReady));
        waitFor(() -> first("select dateIsReady from cde where idCde=?", "B") != null);
        // Marking the order ready stamps the acting worker U2 on it.
        assertEquals("U2", first("select idUser from cde where idCde=?", "B"));
        // Switching the current user before delivery shows that each action stamps whoever
        // performs it.
        AppUtils.currentUser = TestSupport.user("U3", "awa", "secret3", "OUVRIER", true);
        row(list, "Boubou B").performLongClick();
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(R.id.cdeLivre));
        waitFor(() -> activity.getString(R.string.msgCdeLivre).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(first("select dateIsLivre from cde where idCde=?", "B") != null);
        assertEquals("U3", first("select idUser from cde where idCde=?", "B"));
        // One journal row is written per action: A ready, B ready and B delivered.
        assertEquals("3", first("select count(*) from operation", null));
        assertEquals("updated", first("select status from cde where idCde=?", "B"));
    }

    @Test
    public void deletingAnOrderWaitsForTheFreshLogin() {
        cde("A", "C1", System.currentTimeMillis() + DAY, null);
        Cde b = cde("B", "C1", System.currentTimeMillis() + DAY, null);
        ListCdesClientActivity activity = openClientOrders();
        ExpandableListView list = activity.findViewById(R.id.fragmentListeCde);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        // A and B share the same due date, so expanding group 1 alone is expected to show both
        // rows.
        list.expandGroup(1);
        waitFor(() -> shows(activity, "Boubou A"));
        row(list, "Boubou A").performLongClick();
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(R.id.supprimer));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the deletion first opens the login screen, and the order is not marked
        // deleted yet.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConnexionActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(null, first("select status from cde where idCde=? and status='deleted'", "A"));

        // Only a RESULT_OK from the login lets the deletion run. The row is kept in the database
        // with status deleted.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        waitFor(() -> activity.getString(R.string.cde_succes).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("deleted", first("select status from cde where idCde=?", "A"));

        // the deleted order, still selected, is marked ready: it stays deleted; B's delivery runs next
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(R.id.cdeReady));
        row(list, "Boubou B").performLongClick();
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(R.id.cdeLivre));
        waitFor(() -> activity.getString(R.string.msgCdeLivre).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("deleted", first("select status from cde where idCde=?", "A"));

        // the last order goes too: no group is left, and the empty view shows
        db().getCdeDao().delete(b);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyData).getVisibility());
        assertTrue(shows(activity, "Total : 0 commandes"));
    }

    /**
     * Scans only the list's laid-out children and matches the tvDateCde text of each row against
     * detail. A missing row throws AssertionError, which fails the test with the text it looked
     * for.
     */
    private static View row(ExpandableListView list, String detail) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.tvDateCde);
            if (text != null && detail.contentEquals(text.getText())) return row;
        }
        throw new AssertionError("no row " + detail);
    }
}
