/*
 * Tests the first-run flow from the launcher through the profile choice, privacy policy, new-shop
 * setup, login and restore. Two files in app storage steer the flow: politique.ini records the
 * accepted policy, and infos.ini sends the launcher straight to the login.
 * FirebaseFirestore.getInstance() acts as the cloud: tests seed documents into it, and read back
 * what setup and sync wrote. TestSupport.resetDevice wipes the local side while the cloud keeps
 * its documents, which is how a restore onto a new device is simulated.
 */
package com.galdedex.couture.activity.configurations;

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

import app.phone.format.Converters;
import app.util.AppUtils;
import com.galdedex.couture.R;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.activity.ConnexionActivity;
import com.galdedex.couture.activity.EtsInfosActivity;
import com.galdedex.couture.activity.LaucherScreen;
import com.galdedex.couture.activity.MainActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.fragments.simples.InfosComplementaireFragment;
import com.galdedex.couture.models.Cde;
import com.galdedex.couture.models.Client;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.Mesure;
import com.galdedex.couture.models.Modele;
import com.galdedex.couture.models.Operation;
import com.galdedex.couture.models.User;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * The table name is concatenated into the SQL, so callers pass only fixed table names.
     * count(*) always returns one row, so moveToFirst needs no check.
     */
    private static int count(String table) {
        LocalDatabase database = LocalDatabase.getInstance(RuntimeEnvironment.getApplication());
        try (Cursor cursor = DBUtil.query(database, RoomSQLiteQuery.acquire("select count(*) from " + table, 0), false, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static ChooseProfileActivity chooseProfile() {
        // Writing politique.ini first keeps the profile screen from opening the privacy policy,
        // which happens when the file is missing.
        Converters.writeFile(RuntimeEnvironment.getApplication(), "politique.ini", "ok");
        return Robolectric.buildActivity(ChooseProfileActivity.class).setup().get();
    }

    private static Intent choose(ChooseProfileActivity activity, int option) {
        // Option 0 clears the radio group and any other value checks that radio id. The return is
        // the next activity the screen started, or null when it started none.
        if (option == 0) activity.binding.radioGroup.clearCheck();
        else activity.binding.radioGroup.check(option);
        activity.binding.submitButton.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherSendsEachInfosCaseToItsScreen() {
        LaucherScreen first = Robolectric.buildActivity(LaucherScreen.class).setup().get();
        first.findViewById(R.id.btnCommencer).performClick();
        // Without infos.ini, Commencer opens the profile choice and closes the launcher.
        assertEquals(ChooseProfileActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        Converters.writeFile(first, "infos.ini", "oui");
        LaucherScreen later = Robolectric.buildActivity(LaucherScreen.class).setup().get();
        later.findViewById(R.id.btnCommencer).performClick();
        // Once infos.ini holds "oui", the launcher asks for an offline login with request code
        // 100. A RESULT_OK answer then leads to MainActivity.
        ShadowActivity.IntentForResult login = shadowOf(later).getNextStartedActivityForResult();
        assertEquals(ConnexionActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);
        assertFalse(login.intent.getBooleanExtra("online", true));
        shadowOf(later).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void profileChoiceOpensItsScreen() {
        ChooseProfileActivity activity = chooseProfile();
        // With nothing chosen, no screen opens and a toast asks for an option.
        assertEquals(null, choose(activity, 0));
        assertEquals(activity.getString(R.string.vousDevezChoisirOption), ShadowToast.getTextOfLatestToast());
        assertEquals(ConfigurationActivity.class.getName(), choose(activity, R.id.rbNewUser).getComponent().getClassName());
        Intent login = choose(activity, R.id.rbOuvrier);
        assertEquals(ConnexionActivity.class.getName(), login.getComponent().getClassName());
        // A worker's login runs online and can be cancelled.
        assertTrue(login.getBooleanExtra("online", false) && login.getBooleanExtra("cancelable", false));
    }

    @Test
    public void privacyPolicyComesFirstAndAcceptingWritesItsFile() {
        // No politique.ini is written here, so the policy screen is the first activity started.
        ChooseProfileActivity activity = Robolectric.buildActivity(ChooseProfileActivity.class).setup().get();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolitiqueConfidentialiteActivity.class.getName(), policy.getComponent().getClassName());
        PolitiqueConfidentialiteActivity screen = Robolectric.buildActivity(PolitiqueConfidentialiteActivity.class, policy).setup().get();
        screen.findViewById(R.id.btnAccepter).performClick();
        assertEquals("ok", Converters.readFile(screen, "politique.ini"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    private static ConfigurationActivity fillNewShop(String pseudo) {
        ConfigurationActivity activity = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
        // The first fragment of the configuration screen holds both the shop fields and the admin
        // form.
        InfosComplementaireFragment infos = (InfosComplementaireFragment) activity.getSupportFragmentManager().getFragments().get(0);
        infos.binding.etRaisonSociale.setText("Atelier Awa");
        infos.binding.etAdresse.setText("Cocody, Abidjan");
        infos.binding.etContact.setText("0701020304");
        infos.binding.layoutAdmin.lastNameInput.setText("Kone");
        infos.binding.layoutAdmin.firstNameInput.setText("Awa");
        infos.binding.layoutAdmin.pseudoInput.setText(pseudo);
        infos.binding.layoutAdmin.passwordInput.setText("secret1");
        infos.binding.layoutAdmin.confirmPasswordInput.setText("secret1");
        activity.findViewById(R.id.btnEnregistrer).performClick();
        // Saving asks for confirmation, and idling the looper lets the confirmed save start.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void newShopAccountSavesAdminShopAndModel() {
        ConfigurationActivity activity = fillNewShop("kone");
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A new shop writes exactly one user, one shop and one model.
        assertEquals(1, count("User"));
        assertEquals(1, count("Ets"));
        assertEquals(1, count("Modele"));
        User admin = LocalDatabase.getInstance(activity).getUserDao().findByPseudo("kone");
        assertEquals("ADMIN", admin.getProfile());
        assertEquals(admin.getId(), AppUtils.currentEts.getIdAdmin());
        // The typed contact "0701020304" is stored formatted as "+225 07 01 02 0304".
        assertEquals("+225 07 01 02 0304", AppUtils.currentEts.getContactTelephonique());

        // the admin and the shop reached the cloud: a clean device restores them
        FirebaseFirestore cloud = FirebaseFirestore.getInstance();
        // The shop document is keyed by the admin's id.
        waitFor(() -> cloud.readDocument("ets/" + admin.getId()) != null);
        TestSupport.resetDevice();
        restore("kone");
        // After the device wipe, logging in as kone brings the admin and the shop back from the
        // cloud.
        waitFor(() -> count("User") == 1 && count("Ets") == 1);
        ConfigurationActivity second = fillNewShop("kone");
        // Setting up a second shop with the same pseudo is refused, because the restored admin
        // already uses it.
        waitFor(() -> second.getString(R.string.msgPseudoNonDispo).equals(ShadowToast.getTextOfLatestToast()));

        // an address change reaches the shop document through the home's sync
        EtsInfosActivity infos = Robolectric.buildActivity(EtsInfosActivity.class).setup().get();
        waitFor(() -> "Atelier Awa".equals(infos.binding.raisonSocialeEdit.getText().toString()));
        infos.binding.adresseEdit.setText("Yopougon");
        infos.binding.saveButton.performClick();
        waitFor(infos::isFinishing);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> TestSupport.shows(home, home.getString(R.string.syncTerminee)));
        // Saving the address writes it locally, and only the home screen's sync puts "Yopougon"
        // into the cloud document.
        waitFor(() -> "Yopougon".equals(cloud.readDocument("ets/" + admin.getId()).get("adresse")));
    }

    @Test
    public void takenPseudoOrInvalidFieldIsRefused() {
        User other = TestSupport.user("U9", "kone", "x", "ADMIN", true);
        // The pseudo exists only in the cloud, so the refusal shows that the check consults the
        // cloud and not only the local table.
        FirebaseFirestore.getInstance().collection(User.TABLE).document("U9").set(other);
        ConfigurationActivity activity = fillNewShop("kone");
        waitFor(() -> activity.getString(R.string.msgPseudoNonDispo).equals(ShadowToast.getTextOfLatestToast()));
        ConfigurationActivity shortPseudo = fillNewShop("kon");
        // The short pseudo is refused at once, and no wait is needed.
        assertEquals(activity.getString(R.string.msgMotPasseOrPseudoCourt), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing() || shortPseudo.isFinishing());
        // No refused setup stored a user.
        assertEquals(0, count("User"));
    }

    /** A former admin logs in online with secret1, then the shop is loaded from the cloud. */
    private static ChooseProfileActivity restore(String pseudo) {
        ChooseProfileActivity activity = chooseProfile();
        // The former-user option opens the login intent that is reused below when the login result
        // is delivered.
        Intent loginIntent = choose(activity, R.id.rbAncienUser);
        ConnexionActivity login = Robolectric.buildActivity(ConnexionActivity.class, loginIntent).setup().get();
        login.binding.loginInput.setText(pseudo);
        login.binding.passwordInput.setText("secret1");
        login.binding.profileGroup.check(R.id.rbAdmin);
        login.binding.connexionButton.performClick();
        waitFor(login::isFinishing);
        // The login's result is handed back to the profile screen by hand, and that result starts
        // the restore.
        shadowOf(activity).receiveResult(loginIntent, Activity.RESULT_OK, null);
        waitFor(activity::isFinishing);
        // The progress label reads "7/7" once the restore has finished.
        assertEquals("7/7", activity.binding.tvProgress.getText().toString());
        return activity;
    }

    @Test
    public void restoreLoadsTheShopIntoEveryLocalTable() {
        FirebaseFirestore cloud = FirebaseFirestore.getInstance();
        User admin = TestSupport.user("U1", "awa", "secret1", "ADMIN", true);
        // The cloud is seeded with two users, one shop and one client, order, model, measure and
        // journal entry, each under shop ETS1's collections.
        cloud.collection(User.TABLE).document("U1").set(admin);
        cloud.collection(User.TABLE).document("U2").set(TestSupport.user("U2", "moussa", "secret2", "OUVRIER", true));
        Ets ets = new Ets();
        ets.setId("ETS1");
        ets.setRaisonSociale("Atelier Awa");
        cloud.collection(Ets.TABLE).document("ETS1").set(ets);
        Client client = new Client();
        client.setIdClient("C1");
        client.setNom("Traore");
        client.setPrenom("Ali");
        Converters.getClientsRef("ETS1").document("C1").set(client);
        Cde cde = new Cde();
        cde.setIdCde("O1");
        cde.setIdClient("C1");
        cde.setIdUser("U1");
        cde.setMontantCde(15000);
        Converters.getCdesRef("ETS1").document("O1").set(cde);
        Modele modele = new Modele();
        modele.setDesignationModele("Boubou");
        modele.setListeChamps(new ArrayList<>(Arrays.asList("COU", "POITRINE")));
        Converters.getModelesRef("ETS1").document("BOUBOU").set(modele);
        Mesure mesure = new Mesure();
        mesure.setIdMesure("M1");
        mesure.setIdClient("C1");
        mesure.setDesignationModele("Boubou");
        mesure.setListeMesures(new HashMap<>());
        Converters.getMesuresRef("ETS1").document("M1").set(mesure);
        Operation operation = new Operation();
        operation.setId("P1");
        operation.setDescritption("Ajout du client Traore Ali");
        Converters.getCollection().document("ETS1").collection("operations").document("P1").set(operation);

        ChooseProfileActivity activity = restore("awa");
        // A finished restore writes infos.ini, so the next launch goes straight to the login.
        assertEquals("oui", Converters.readFile(activity, "infos.ini"));
        // Every local table gets the seeded rows, and the restore adds one Synchronisation row.
        waitFor(() -> count("User") == 2 && count("Ets") == 1 && count("Client") == 1 && count("Cde") == 1
                && count("Modele") == 1 && count("Mesure") == 1 && count("Operation") == 1 && count("Synchronisation") == 1);
    }
}
