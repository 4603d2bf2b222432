/*
 * Tests the home screen with Robolectric and the app's local database. The home helpers seed a
 * user with a given profile, a shop ETS1 with a subscription end time, two clients and four orders
 * dated relative to now. They then set that user as current, build MainActivity and wait until the
 * title shows the shop name. The other helpers read single values with raw SQL, count visible tab
 * banners, read tab badges, build a row's context menu, and walk one drawer item to its screen.
 * Tests that compare admin and worker profiles call TestSupport.reset before seeding the second
 * home.
 */
package com.galdedex.couture.activity;

import static com.galdedex.couture.TestSupport.cde;
import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import app.phone.format.Converters;
import app.util.AppUtils;
import com.galdedex.couture.R;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.fragments.listes.ListCdeFragment;
import com.galdedex.couture.fragments.listes.ListCustomersFragment;
import com.galdedex.couture.models.Billing;
import com.galdedex.couture.models.Cde;
import com.galdedex.couture.models.Client;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.User;
import com.google.android.material.tabs.TabLayout;

import app.dao.SynchronisationDaoImpl;
import com.galdedex.couture.models.Synchronisation;
import com.google.firebase.firestore.FirebaseFirestore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One day in milliseconds, used to date orders and the subscription end relative to now.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private static LocalDatabase db() {
        return LocalDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Binds arg as the only parameter when it is not null. Returns the first column of the first
     * row as text, or null when no row matches; count queries therefore come back as strings such
     * as "1".
     */
    private static String query(String sql, String arg) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, arg == null ? 0 : 1);
        if (arg != null) statement.bindString(1, arg);
        try (Cursor cursor = DBUtil.query(db(), statement, false, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Every seeded client gets the same phone, which the dial test expects as "tel:07010203", with
     * spaces removed.
     */
    private static void client(String id, String nom, String prenom) {
        Client client = new Client();
        client.setIdClient(id);
        client.setNom(nom);
        client.setPrenom(prenom);
        client.setTelephone("07 01 02 03");
        db().getClientDao().insert(client);
    }

    /**
     * Inserts shop ETS1 with a "standard_50_month" subscription ending at expiry. home(profile)
     * passes 0, which the banner test treats as an unpaid shop, while now plus a day gives a valid
     * period.
     */
    private static void shop(long expiry) {
        Ets ets = new Ets();
        ets.setId("ETS1");
        ets.setRaisonSociale("Atelier Awa");
        Billing billing = new Billing();
        billing.setIdEts("ETS1");
        billing.setExpiryTimeMillis(expiry);
        billing.setSubscriptionId("standard_50_month");
        ets.setBilling(billing);
        db().getEtsDao().insert(ets);
    }

    /**
     * Looks up the three tab fragments by their tags "f0" to "f2" and counts those whose ad banner
     * view is visible.
     */
    private static int banners(MainActivity activity) {
        int shown = 0;
        for (int tab = 0; tab < 3; tab++) {
            if (activity.getSupportFragmentManager().findFragmentByTag("f" + tab).getView().findViewById(R.id.adView).getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }

    private static MainActivity home(String profile) {
        return home(profile, 0);
    }

    /** A shop with two clients and orders due today, in 3 days, delivered, and long past, and its subscription's end; its user opens the home. */
    private static MainActivity home(String profile, long expiry) {
        User user = TestSupport.user("U1", "awa", "1234", profile, true);
        db().getUserDao().insertUser(user);
        shop(expiry);
        client("C1", "Kone", "Awa");
        client("C2", "Traore", "Ali");
        long now = System.currentTimeMillis();
        cde("D1", "C1", now, null);
        cde("D2", "C1", now + 3 * DAY, null);
        cde("D3", "C2", now - 2 * DAY, now - DAY);
        cde("D4", "C2", now - 100 * DAY, null);
        AppUtils.currentUser = user;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the shop name in the title ensures that the shop has been loaded before any
        // test reads tabs, badges or banners.
        waitFor(() -> "Atelier Awa".contentEquals(activity.getTitle()));
        return activity;
    }

    private static String badge(MainActivity activity, int tab) {
        // The badge is the tab view's second child, a TextView holding the count.
        TabLayout.TabView view = activity.binding.tabLayout.getTabAt(tab).view;
        return ((TextView) view.getChildAt(1)).getText().toString();
    }

    /**
     * Selects the tab, long-clicks the row, then has the tab's fragment fill a fresh context menu,
     * so the test can inspect its items and pick one.
     */
    private static Menu contextMenu(MainActivity activity, int tab, View row) {
        activity.binding.tabLayout.getTabAt(tab).view.performClick();
        row.performLongClick();
        com.android.internal.view.menu.ContextMenuBuilder menu = new com.android.internal.view.menu.ContextMenuBuilder(activity);
        ((View.OnCreateContextMenuListener) activity.getSupportFragmentManager().findFragmentByTag("f" + tab)).onCreateContextMenu(menu, row, null);
        return menu;
    }

    /** Opens the drawer with the up button, chooses the item's row, and sees its screen start and the drawer close. */
    private static void drawerOpens(MainActivity activity, int item, Class<?> screen, boolean adminShown) {
        // android.R.id.home is the up button, which opens the drawer; idling the main looper lets
        // it finish opening before visibility is checked.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        shadowOf(Looper.getMainLooper()).idle();
        // The shop-info item is shown only for admins, so adminShown is false for worker profiles.
        assertEquals(adminShown, activity.findViewById(R.id.infosBoutique).isShown());
        assertTrue(activity.findViewById(item).isShown());
        activity.findViewById(item).performClick();
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Choosing an item must also close the drawer, not only start the screen.
        assertFalse(activity.binding.navigationView.isShown());
    }

    @Test
    public void homeShowsShopNameTabsCountsAndAdminDrawerItemsForAdminOnly() {
        MainActivity admin = home("ADMIN");
        assertEquals("Commandes", admin.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Clients", admin.binding.tabLayout.getTabAt(2).getText().toString());
        // Of the four seeded orders, D4 is purged as too old, which leaves the orders badge at 3;
        // the clients badge counts both clients.
        waitFor(() -> "3".equals(badge(admin, 1)));
        assertEquals("2", badge(admin, 2));
        assertTrue(admin.binding.navigationView.getMenu().findItem(R.id.admin).isVisible());
        assertTrue(admin.interstitialAd != null);
        // The floating button starts the client-registration screen.
        admin.binding.fab.performClick();
        assertEquals(EnregistrerClientActivity.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
        drawerOpens(admin, R.id.infosBoutique, EtsInfosActivity.class, true);
        drawerOpens(admin, R.id.abonnementCarte, CardPaymentActivity.class, true);
        drawerOpens(admin, R.id.abonnementMomo, MomoActivity.class, true);

        // Reset before seeding again, so the worker's home is built on freshly inserted ETS1,
        // clients and orders.
        TestSupport.reset();
        MainActivity worker = home("OUVRIER");
        assertFalse(worker.binding.navigationView.getMenu().findItem(R.id.admin).isVisible());
        drawerOpens(worker, R.id.monCompte, EditUserInfosActivity.class, false);
        drawerOpens(worker, R.id.parametres, SettingsActivity.class, false);
    }

    @Test
    public void menuButtonsOpenTheirScreensAndAnotherLoginReopensTheHome() {
        MainActivity activity = home("ADMIN");
        activity.findViewById(R.id.btnApropos).performClick();
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AproposActivity.class.getName(), about.getComponent().getClassName());
        // The captured intent is replayed into a real AproposActivity to check the text it shows.
        AproposActivity aboutScreen = Robolectric.buildActivity(AproposActivity.class, about).setup().get();
        assertTrue(TestSupport.shows(aboutScreen, "Version 1.0"));
        activity.findViewById(R.id.btnNoterApp).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.galdedex.couture", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.btnGestionOuvriers).performClick();
        // Workers, journal and login are started for a result with request codes 2, 4 and 5; the
        // home starts the matching screen only once an OK result comes back.
        ShadowActivity.IntentForResult workers = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, workers.requestCode);
        shadowOf(activity).receiveResult(workers.intent, Activity.RESULT_OK, null);
        assertEquals(UsersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnJournalOpe).performClick();
        ShadowActivity.IntentForResult journal = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4, journal.requestCode);
        shadowOf(activity).receiveResult(journal.intent, Activity.RESULT_OK, null);
        assertEquals(JournalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnSeConnecter).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(5, login.requestCode);
        // An OK login result starts a new MainActivity and finishes the current one.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clientSearchFiltersTheList() {
        MainActivity activity = home("ADMIN");
        ListCustomersFragment clients = (ListCustomersFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        waitFor(() -> clients.binding.recyclerList.getChildCount() == 2);
        // The query "Traore" leaves only that client's row; clearing the query brings both rows
        // back.
        clients.binding.searchView.setQuery("Traore", false);
        waitFor(() -> clients.binding.recyclerList.getChildCount() == 1);
        assertEquals("Traore", ((TextView) clients.binding.recyclerList.getChildAt(0).findViewById(R.id.tvNom)).getText().toString());
        clients.binding.searchView.setQuery("", false);
        waitFor(() -> clients.binding.recyclerList.getChildCount() == 2);
    }

    @Test
    public void deletingAClientMarksItsRowsDeletedAndIsNotOfferedToWorkers() {
        MainActivity activity = home("ADMIN");
        ListCustomersFragment clients = (ListCustomersFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        waitFor(() -> clients.binding.recyclerList.getChildCount() == 2);
        Menu menu = contextMenu(activity, 2, clients.binding.recyclerList.getChildAt(0));
        assertTrue(menu.findItem(R.id.deleteClient).isVisible());
        activity.onContextItemSelected(menu.findItem(R.id.deleteClient));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting client C1 marks it and its order D1 as "deleted" rather than removing rows, and
        // logs exactly one operation whose description mentions the client's name.
        waitFor(() -> "deleted".equals(query("select status from client where idClient=?", "C1")));
        assertEquals("deleted", query("select status from cde where idCde=?", "D1"));
        waitFor(() -> clients.binding.recyclerList.getChildCount() == 1);
        assertEquals("1", query("select count(*) from operation where descritption like ?", "%Kone%"));

        // The row left at position 0 is the other client; its dial item starts ACTION_DIAL with
        // the seeded phone without spaces.
        menu = contextMenu(activity, 2, clients.binding.recyclerList.getChildAt(0));
        activity.onContextItemSelected(menu.findItem(R.id.appelerClient));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:07010203", call.getDataString());

        TestSupport.reset();
        MainActivity worker = home("OUVRIER");
        ListCustomersFragment workerClients = (ListCustomersFragment) worker.getSupportFragmentManager().findFragmentByTag("f2");
        waitFor(() -> workerClients.binding.recyclerList.getChildCount() == 2);
        // Workers still get the context menu, but its delete item is hidden.
        assertFalse(contextMenu(worker, 2, workerClients.binding.recyclerList.getChildAt(0)).findItem(R.id.deleteClient).isVisible());
    }

    @Test
    public void ordersAreGroupedWithTheirClientOldOnesPurgedAndDeletedAfterLogin() {
        MainActivity activity = home("ADMIN");
        ListCdeFragment orders = (ListCdeFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        // D4, due 100 days ago and undelivered, is marked deleted soon after the home opens;
        // waiting on it keeps the group checks after that purge.
        waitFor(() -> "deleted".equals(query("select status from cde where idCde=?", "D4")));
        // The three remaining orders fill six groups. Group 0 is labelled "1" followed by the
        // today string, and groups 0, 2 and 5 hold D1, D2 and D3 respectively.
        waitFor(() -> orders.adapter.getGroupCount() == 6 && "3".equals(badge(activity, 1)));
        assertEquals("1" + activity.getString(R.string.today), orders.adapter.groups.get(0));
        assertEquals("D1", orders.adapter.childrenByGroup.get(orders.adapter.groups.get(0)).get(0).getIdCde());
        assertEquals("D2", orders.adapter.childrenByGroup.get(orders.adapter.groups.get(2)).get(0).getIdCde());
        assertEquals("D3", orders.adapter.childrenByGroup.get(orders.adapter.groups.get(5)).get(0).getIdCde());

        TextView client = orders.adapter.getChildView(0, 0, false, null, orders.views.rootView).findViewById(R.id.client);
        assertTrue(client.getVisibility() == View.VISIBLE && "Traore Mariam".contentEquals(client.getText()));

        // Setting the adapter's selected order to D1 and clicking tab 1 gives
        // onContextItemSelected an order to act on.
        orders.adapter.selectedCde = orders.adapter.childrenByGroup.get(orders.adapter.groups.get(0)).get(0);
        activity.binding.tabLayout.getTabAt(1).view.performClick();

        // The delete is confirmed, but the home then asks for a login with request code 30, and D1
        // stays undeleted until that login returns OK.
        activity.onContextItemSelected(new RoboMenu(activity).add(0, R.id.supprimer, 0, ""));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(30, login.requestCode);
        assertFalse("deleted".equals(query("select status from cde where idCde=?", "D1")));
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        waitFor(() -> "deleted".equals(query("select status from cde where idCde=?", "D1")));

        // the sync removes the last two: the groups go and the empty view shows
        for (String id : new String[]{"D2", "D3"}) {
            Cde gone = new Cde();
            gone.setIdCde(id);
            db().getCdeDao().delete(gone);
        }
        waitFor(() -> orders.adapter.getGroupCount() == 0);
        assertEquals(View.VISIBLE, orders.views.emptyView.getVisibility());
    }

    @Test
    public void tabBannersAndHomeVisitsFollowTheLoadedShopsSubscription() {
        MainActivity unpaid = home("ADMIN");
        // With expiry 0, all three tabs show a banner.
        assertEquals(3, banners(unpaid));
        // Pausing another home while the shop is unpaid records a visit in the "state_ads" file,
        // as the asserted text shows; once the shop is paid the file reads empty.
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        assertEquals("activity.MainActivity;=;1!=!", Converters.readFile(unpaid, "state_ads"));

        // ETS1 is inserted again with an end one day ahead; the next home waits until the loaded
        // current shop's billing reports a valid period, and then shows no banners.
        shop(System.currentTimeMillis() + DAY);
        MainActivity paid = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> AppUtils.currentEts.getBilling().validPeriod());
        assertEquals(0, banners(paid));
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        assertEquals("", Converters.readFile(paid, "state_ads"));
    }

    @Test
    public void homeSyncsTheShopWithoutUploadingClientsBeyondTheSubscription() {
        ((SynchronisationDaoImpl) db().getSynchronisationDao()).__insertionAdapterOfSynchronisation.insert(new Synchronisation());
        Client changed = new Client();
        changed.setIdClient("C9");
        changed.setNom("Diallo");
        changed.setPrenom("Fanta");
        // Client C9 is stored with status "updated"; after the sync ends, its document under shop
        // ETS1 reads null and its status is unchanged, so it was not uploaded.
        changed.setStatus("updated");
        db().getClientDao().insert(changed);
        MainActivity activity = home("ADMIN");
        waitFor(() -> TestSupport.shows(activity, activity.getString(R.string.syncTerminee)));
        assertEquals(null, FirebaseFirestore.getInstance().readDocument("ets/ETS1/clients/C9"));
        assertEquals("updated", query("select status from client where idClient=?", "C9"));
    }
}
