/*
 * Tests the mobile-money subscription screen against an in-process JDK HTTP server bound to a free
 * localhost port. setUp resets shared state, calls TestSupport.sellStandardSubscriptions and
 * creates the server. The payment test adds a handler, starts the server and points the app at it
 * through the couture.http.base system property; tearDown stops the server and clears that
 * property. The first test checks that the progress layout stays visible and no list adapter is
 * set. The second checks the three listed prices, the JSON posted for the one-month offer and the
 * payment page that opens afterwards.
 */
package com.galdedex.couture.activity;

import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import app.util.AppUtils;
import com.galdedex.couture.R;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.models.Ets;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MomoActivityTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.sellStandardSubscriptions();
        // Port 0 lets the system choose a free port, which the payment test reads back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clearing the property after each test stops the next test from inheriting the base
        // address of a stopped server.
        System.clearProperty("couture.http.base");
    }

    @Test
    public void withNothingOnSaleTheProgressStays() {
        c.a.a.a.c_2.resetStandIn();
        MomoActivity activity = Robolectric.buildActivity(MomoActivity.class).setup().get();
        // Idling the main looper runs pending work, so a progress layout that is still visible
        // means no list was built.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressLayout).getVisibility());
        assertNull(((ExpandableListView) activity.findViewById(R.id.list_abonnement)).getExpandableListAdapter());
    }

    @Test
    public void theMomoPaymentIsSentToTheLocalServerAndItsPageOpens() {
        AtomicReference<String> form = new AtomicReference<>();
        // The handler URL-decodes the posted body into form and answers 200 with a page address as
        // the whole response body, which the screen then opens.
        server.createContext("/app/momo", exchange -> {
            form.set(URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            byte[] page = "https://pay.local/checkout/42".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
        // Set before the activity is built, so the payment request goes to this server rather than
        // the default base.
        System.setProperty("couture.http.base", "http://127.0.0.1:" + server.getAddress().getPort());
        Ets ets = new Ets();
        ets.setId("ETS1");
        // The shop's address field carries an email value, which the posted form must send as
        // "email".
        ets.setAdresse("awa@atelier.sn");
        AppUtils.currentEts = ets;
        AppUtils.currentUser = TestSupport.user("U1", "awa", "secret1", "ADMIN", true);

        MomoActivity activity = Robolectric.buildActivity(MomoActivity.class).setup().get();
        ExpandableListView list = activity.findViewById(R.id.list_abonnement);
        waitFor(() -> list.getExpandableListAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressLayout).getVisibility());
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Prices are read from each group's first child for groups 0 to 2; group 2 is the
        // one-month offer, priced 6888 FCFA.
        String[] prices = {"36078 FCFA", "65596 FCFA", "6888 FCFA"};
        for (int group = 0; group < 3; group++) {
            View priced = adapter.getChildView(group, 0, true, null, list);
            assertEquals(prices[group], ((TextView) priced.findViewById(R.id.prix)).getText().toString());
        }
        assertEquals("Un mois", adapter.getGroup(2));
        View row = adapter.getChildView(2, 0, true, null, list);

        row.findViewById(R.id.btnAbonner).performClick();
        // waitFor polls until the server has answered and a new activity has been started; peeking
        // keeps the intent for getNextStartedActivity below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The decoded body is checked for JSON fragments: the amount, the email and names of the
        // current user, the shop id and the subscription id.
        assertTrue(form.get().contains("\"amount\":6888"));
        assertTrue(form.get().contains("\"email\":\"awa@atelier.sn\",\"lastname\":\"Kone\",\"firstname\":\"Awa\""));
        assertTrue(form.get().contains("\"idEts\":\"ETS1\",\"suscriptionId\":\"standard_50_month\""));
        Intent redirection = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedirectionPaiementMomoActivity.class.getName(), redirection.getComponent().getClassName());
        RedirectionPaiementMomoActivity page = Robolectric.buildActivity(RedirectionPaiementMomoActivity.class, redirection).setup().get();
        // The redirection activity loads the address returned by the server into its WebView.
        assertEquals("https://pay.local/checkout/42", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
