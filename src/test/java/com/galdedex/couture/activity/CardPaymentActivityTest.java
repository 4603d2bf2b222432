/*
 * Tests the subscription screen under Robolectric. Before each test, local and cloud state are
 * cleared and three 50-client products are registered through TestSupport. Each test then writes a
 * shop with a chosen expiry into AppUtils.currentEts and the Firestore document ets/ETS1 before it
 * launches the activity. The tests check the expired or valid status text, that products are
 * grouped by period, and that a click writes new billing to the cloud only when the purchase is
 * allowed to succeed. The last test also checks that replacing a valid subscription needs a
 * confirmation and sends a cancel request for the old one to a local HTTP server.
 */
package com.galdedex.couture.activity;

import static com.galdedex.couture.TestSupport.shows;
import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.phone.format.Converters;
import app.util.AppUtils;
import com.android.billingclient.api.SkuDetails;
import com.galdedex.couture.R;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.models.Billing;
import com.galdedex.couture.models.Ets;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CardPaymentActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.sellStandardSubscriptions();
    }

    @After
    public void tearDown() {
        // The third test sets this property to point at its own server, so it is cleared here to
        // keep later tests in the same JVM from using a stopped port.
        System.clearProperty("couture.http.base");
    }

    /** The shop, in the cloud and as the home screen leaves it, with a subscription ending then. */
    private static void shop(long expiry) {
        // The same shop goes into memory and into ets/ETS1, which cloudBilling reads back; an
        // expiry of 0 is long past, so the first test expects the expired message.
        Billing billing = new Billing();
        billing.setExpiryTimeMillis(expiry);
        billing.setSubscriptionId("old_10_month");
        billing.setPurchaseToken("OLDTOKEN");
        Ets ets = new Ets();
        ets.setId("ETS1");
        ets.setBilling(billing);
        AppUtils.currentEts = ets;
        Converters.getEtsRef().document("ETS1").set(ets);
    }

    private static Map<?, ?> cloudBilling() {
        // The billing object comes back as a map keyed by property name, so fields are checked as
        // subscriptionId and purchaseToken.
        return (Map<?, ?>) FirebaseFirestore.getInstance().readDocument("ets/ETS1").get("billing");
    }

    /** The subscribe button of the monthly product, once the three are listed under their periods. */
    private static View subscribeButton(CardPaymentActivity activity) {
        ExpandableListView list = activity.findViewById(R.id.list_abonnement);
        // The adapter is missing right after setup, so the main looper is run until it appears;
        // waitFor fails after ten seconds.
        waitFor(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Expected group order is six months, one year, one month, with one product in each group,
        // so the monthly row is group 2, child 0.
        String[][] periods = {{"Six mois", "standard_50_semester"}, {"Un an", "standard_50_year"}, {"Un mois", "standard_50_month"}};
        assertEquals(3, adapter.getGroupCount());
        for (int group = 0; group < 3; group++) {
            assertEquals(periods[group][0], adapter.getGroup(group));
            assertEquals(periods[group][1], ((SkuDetails) adapter.getChild(group, 0)).b());
        }
        // The row is built straight from the adapter rather than by expanding the list, so its
        // views exist without a layout pass; the expected title keeps a trailing space.
        View row = adapter.getChildView(2, 0, true, null, list);
        assertEquals("Standard ", ((TextView) row.findViewById(R.id.titreAbonnement)).getText().toString());
        assertEquals("10,50 €", ((TextView) row.findViewById(R.id.prix)).getText().toString());
        return row.findViewById(R.id.btnAbonner);
    }

    @Test
    public void aPurchaseIsRecordedOnlyWhenTheStoreLetsItSucceed() {
        shop(0);
        CardPaymentActivity activity = Robolectric.buildActivity(CardPaymentActivity.class).setup().get();
        assertTrue(shows(activity, "ETS1"));
        assertTrue(shows(activity, activity.getString(R.string.abonnementExpire)));
        View subscribe = subscribeButton(activity);

        // This first click comes before any purchase is allowed, so the cloud billing must stay on
        // old_10_month and no toast may appear.
        subscribe.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("old_10_month", cloudBilling().get("subscriptionId"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the next purchase allowed to succeed, the same button must now replace the
        // subscription id in the cloud; the write is not immediate, so waitFor polls for it.
        c.a.a.a.c_2.letNextPurchaseSucceed();
        subscribe.performClick();
        waitFor(() -> "standard_50_month".equals(cloudBilling().get("subscriptionId")));
        // The stored token must come from the new purchase, not the OLDTOKEN written by shop.
        assertTrue(((String) cloudBilling().get("purchaseToken")).startsWith("standin-"));
        assertEquals(activity.getString(R.string.achatEnregistre), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNothingOnSaleTheScreenSaysSo() {
        c.a.a.a.c_2.resetStandIn();
        shop(0);
        CardPaymentActivity activity = Robolectric.buildActivity(CardPaymentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing on sale, the screen must show the aucunAbonnement text and never set an
        // adapter on the list.
        assertTrue(shows(activity, activity.getString(R.string.aucunAbonnement)));
        assertNull(((ExpandableListView) activity.findViewById(R.id.list_abonnement)).getExpandableListAdapter());
    }

    @Test
    public void aValidSubscriptionIsReplacedOnlyAfterConfirmationAndThenCancelled() throws Exception {
        AtomicReference<String> cancelQuery = new AtomicReference<>();
        // Port 0 lets the system pick a free port; the handler only records the query string of a
        // /cancelSubs request and answers 200 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cancelSubs", exchange -> {
            cancelQuery.set(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The couture.http.base property is pointed at this server so that the cancel request the
        // test expects arrives here.
        System.setProperty("couture.http.base", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            // An expiry one day ahead (86,400,000 ms) makes the current subscription valid, so the
            // screen must show abonnementValide and ask before replacing it.
            shop(System.currentTimeMillis() + 86_400_000L);
            CardPaymentActivity activity = Robolectric.buildActivity(CardPaymentActivity.class).setup().get();
            assertTrue(shows(activity, activity.getString(R.string.abonnementValide)));
            c.a.a.a.c_2.letNextPurchaseSucceed();
            subscribeButton(activity).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(activity.getString(R.string.msgConfirmerNouvelAbonnement), shadowOf(dialog).getMessage().toString());
            // Even after pending work has run, the cloud keeps old_10_month while the dialog is
            // unanswered.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("old_10_month", cloudBilling().get("subscriptionId"));

            // Confirming must record the monthly product and send the old subscriptionId,
            // purchaseToken and packageName as the query of /cancelSubs.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> cancelQuery.get() != null);
            assertEquals("standard_50_month", cloudBilling().get("subscriptionId"));
            assertEquals("subscriptionId=old_10_month&purchaseToken=OLDTOKEN&packageName=com.galdedex.couture", cancelQuery.get());
        } finally {
            // Stopping with no delay frees the port even when an assertion above has failed.
            server.stop(0);
        }
    }
}
