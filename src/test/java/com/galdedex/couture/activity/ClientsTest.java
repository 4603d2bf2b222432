/*
 * Tests the client screens under Robolectric against a fresh local Room database seeded with two
 * models: Boubou with COU and POITRINE, and Pantalon with TAILLE. Helpers insert clients and
 * measurements directly, drive the model dropdown and its per-field fragments as a user would,
 * count rows with raw SQL, and close a dialog once its message matches. The tests cover
 * registering a client with measurements, form validation, editing a client or its measurements,
 * refusing a duplicate name, and the per-model measurement view. They also cover taking, picking
 * and viewing a photo through registered camera and document activities.
 */
package com.galdedex.couture.activity;

import static com.galdedex.couture.TestSupport.shows;
import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdedex.couture.R;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.fragments.simples.EntrerTextFragment;
import com.galdedex.couture.models.Client;
import com.galdedex.couture.models.Mesure;
import com.galdedex.couture.models.Modele;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

@RunWith(RobolectricTestRunner.class)
public class ClientsTest {
    /**
     * Opened after TestSupport.reset has deleted the previous database file, so each test sees
     * only the rows that setUp and the test itself insert.
     */
    private LocalDatabase db;

    @Before
    public void setUp() {
        TestSupport.reset();
        db = LocalDatabase.getInstance(RuntimeEnvironment.getApplication());
        Modele modele = new Modele();
        modele.setDesignationModele("Boubou");
        modele.setListeChamps(new ArrayList<>(Arrays.asList("COU", "POITRINE")));
        db.getModeleDao().insert(modele);
        // The same object is changed and inserted a second time to seed the second model; the
        // dropdown helpers later wait until more than one entry is listed.
        modele.setDesignationModele("Pantalon");
        modele.setListeChamps(new ArrayList<>(Arrays.asList("TAILLE")));
        db.getModeleDao().insert(modele);
    }

    private int count(String table) {
        // The table name and any where clause are joined into the SQL, so callers pass text such
        // as "Mesure where idClient = 'C1'". count(*) returns exactly one row, so moveToFirst
        // always lands on it, and try-with-resources closes the cursor.
        try (Cursor cursor = DBUtil.query(db, RoomSQLiteQuery.acquire("select count(*) from " + table, 0), false, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private Client client(String id, String nom, String prenom, String telephone) {
        Client client = new Client();
        client.setIdClient(id);
        client.setNom(nom);
        client.setPrenom(prenom);
        client.setTelephone(telephone);
        client.setDate(1700000000000L);
        db.getClientDao().insert(client);
        return client;
    }

    private void mesure(String id, String modele, String cou) {
        Mesure mesure = new Mesure();
        mesure.setIdMesure(id);
        mesure.setIdClient("C1");
        mesure.setDesignationModele(modele);
        // Every measurement belongs to client C1 and gets POITRINE 100 plus the given COU. Map.of
        // is immutable, so its entries are copied into a HashMap.
        mesure.setListeMesures(new HashMap<>(java.util.Map.of("COU", cou, "POITRINE", "100")));
        db.getMesureDao().insert(mesure);
    }

    /** Picks a model in the dropdown as the user does, then types the value of each field. */
    private static void chooseModele(Activity activity, AutoCompleteTextView spinner, String modele, String... values) {
        // The dropdown's adapter is not filled right after setup; waiting for more than one entry
        // means both seeded models are listed.
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        // A separate ListView over the same adapter gives the click listener a parent backed by
        // the dropdown's own adapter.
        ListView list = new ListView(activity);
        list.setAdapter(spinner.getAdapter());
        int position = ((android.widget.ArrayAdapter<String>) spinner.getAdapter()).getPosition(modele);
        // Setting the text with filtering off fills the field without opening the suggestion list,
        // and the listener is then fired by hand at the model's position.
        spinner.setText(modele, false);
        spinner.getOnItemClickListener().onItemClick(list, null, position, 0);
        // values alternate field tag and text. For example, "COU", "38", "POITRINE", "96" fills
        // two fields. Each field fragment is found by the field name as its tag, so the listener
        // call above must already have added them.
        for (int i = 0; i < values.length; i += 2) {
            EntrerTextFragment field = (EntrerTextFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag(values[i]);
            field.binding.inputField.setText(values[i + 1]);
        }
    }

    /** Whether the latest dialog tells this message; if so, the user closes it. */
    private static boolean dialogTells(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No dialog, or a dialog without a message view, counts as not telling, so a surrounding
        // waitFor keeps polling.
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        if (text == null || !message.contentEquals(text.getText())) return false;
        // On a match the positive button is pressed too, so callers need no separate step to close
        // it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return true;
    }

    private EnregistrerClientActivity register(String nom, String prenom, String telephone) {
        EnregistrerClientActivity activity = Robolectric.buildActivity(EnregistrerClientActivity.class).setup().get();
        activity.clientFragment.binding.nomInput.setText(nom);
        activity.clientFragment.binding.prenomInput.setText(prenom);
        activity.clientFragment.binding.telephoneInput.setText(telephone);
        // Model BOUBOU with COU 38 and POITRINE 96, the values the first test later reads back
        // from the database.
        chooseModele(activity, activity.mesuresFragment.binding.spinner, "BOUBOU", "COU", "38", "POITRINE", "96");
        activity.binding.submitButton.performClick();
        // Submitting opens a dialog, and its positive button is pressed before the caller checks
        // any result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return activity;
    }

    @Test
    public void newClientIsSavedWithItsMeasurementsAndADuplicateIsRefused() {
        EnregistrerClientActivity activity = register("Traore", "Ali", "0707070707");
        // Finishing marks the end of the save, so the test waits for it before reading the
        // database.
        waitFor(activity::isFinishing);
        Client saved = db.getClientDao().findByNameOrPhone("Traore", "Ali", "");
        // The typed 0707070707 must be stored with the +225 prefix. Spaces are removed before
        // comparing because stored numbers may be grouped, as in the "+225 07 07 07 07 07" the
        // client helper uses.
        assertEquals("+2250707070707", saved.getTelephone().replace(" ", ""));
        Mesure mesure = db.getMesureDao().findByKey(saved.getIdClient()).get(0);
        assertEquals("BOUBOU", mesure.getDesignationModele());
        assertEquals("38", mesure.getListeMesures().get("COU"));
        assertEquals("96", mesure.getListeMesures().get("POITRINE"));
        // Exactly one Operation row is logged whose descritption contains Traore and then Ali.
        assertEquals(1, count("Operation where descritption like '%Traore%Ali%'"));

        // The same name and first name with another phone counts as a duplicate: the duplicate
        // dialog appears, the activity stays open, and no second Client or Mesure row is written.
        EnregistrerClientActivity again = register("Traore", "Ali", "0505050505");
        waitFor(() -> dialogTells(activity.getString(R.string.msg_duplicated_customer)));
        assertEquals(1, count("Client"));
        assertFalse(again.isFinishing());
        assertEquals(1, count("Mesure"));
    }

    @Test
    public void registerFormRefusesEmptyFieldsAndAMissingModel() {
        EnregistrerClientActivity activity = Robolectric.buildActivity(EnregistrerClientActivity.class).setup().get();
        activity.clientFragment.binding.nomInput.setText("Traore");
        activity.clientFragment.binding.telephoneInput.setText("0707070707");
        activity.binding.submitButton.performClick();
        // The first name is still empty here, so submitting only toasts empty_area.
        assertEquals(activity.getString(R.string.empty_area), ShadowToast.getTextOfLatestToast());
        activity.clientFragment.binding.prenomInput.setText("Ali");
        // Clearing the last toast means the next assertion sees only the toast raised by the click
        // that follows.
        ShadowToast.reset();
        activity.binding.submitButton.performClick();
        // All text fields are now filled but no model is chosen, so the toast is the same and no
        // confirmation dialog opens.
        assertEquals(activity.getString(R.string.empty_area), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        AutoCompleteTextView spinner = activity.mesuresFragment.binding.spinner;
        waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        // A name that is not one of the seeded models also yields empty_area and no dialog.
        spinner.setText("Chemise");
        ShadowToast.reset();
        activity.binding.submitButton.performClick();
        assertEquals(activity.getString(R.string.empty_area), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        // Ticking the checkbox must reveal the options layout.
        activity.binding.checkBox.setChecked(true);
        assertEquals(android.view.View.VISIBLE, activity.binding.optionsLayout.getVisibility());
    }

    private static Intent modification(String type) {
        // The clients extra carries the id C1, and type picks whether the clients or the mesures
        // part is edited.
        return new Intent(RuntimeEnvironment.getApplication(), ModificationActivity.class)
                .putExtra("clients", "C1").putExtra("type", type).putExtra("isModifier", true);
    }

    @Test
    public void editedClientIsSavedAndADuplicateIsRefused() {
        client("C1", "Traore", "Ali", "+225 07 07 07 07 07");
        client("C2", "Kone", "Issa", "+225 05 05 05 05 05");
        ModificationActivity activity = Robolectric.buildActivity(ModificationActivity.class, modification("clients")).setup().get();
        // The client's data appears only after setup, so the test waits for the name on screen
        // before editing.
        waitFor(() -> shows(activity, "Traore"));
        TextView prenom = activity.findViewById(R.id.txtPrenomClient);
        prenom.setText("Moussa");
        activity.findViewById(R.id.btnModifier).performClick();
        waitFor(activity::isFinishing);
        assertEquals("Moussa", db.getClientDao().findClientById("C1").getPrenom());
        // Editing logs exactly one Operation row; the direct inserts made by the client helper log
        // none.
        assertEquals(1, count("Operation"));

        ModificationActivity again = Robolectric.buildActivity(ModificationActivity.class, modification("clients")).setup().get();
        waitFor(() -> shows(again, "Moussa"));
        ((TextView) again.findViewById(R.id.txtNomClient)).setText("Kone");
        ((TextView) again.findViewById(R.id.txtPrenomClient)).setText("Issa");
        ((TextView) again.findViewById(R.id.txtTelClient)).setText("0505050505");
        // The new values match client C2 (Kone Issa), so the duplicate dialog appears, the screen
        // stays open and C1 keeps the name Traore.
        again.findViewById(R.id.btnModifier).performClick();
        waitFor(() -> dialogTells(again.getString(R.string.msg_duplicated_customer)));
        assertFalse(again.isFinishing());
        assertEquals("Traore", db.getClientDao().findClientById("C1").getNom());
    }

    @Test
    public void measurementsOfAModelAreModified() {
        client("C1", "Traore", "Ali", "+225 07 07 07 07 07");
        mesure("M1", "BOUBOU", "38");
        ModificationActivity activity = Robolectric.buildActivity(ModificationActivity.class, modification("mesures")).setup().get();
        // The header shows the name and first name together as "Traore Ali".
        waitFor(() -> shows(activity, "Traore Ali"));
        AutoCompleteTextView spinner = activity.findViewById(R.id.spinner);
        chooseModele(activity, spinner, "BOUBOU");
        TextView button = activity.findViewById(R.id.btnModifierMesure);
        // For a model the client already has, the button reads btnModifier and the stored COU 38
        // is on screen.
        assertEquals(activity.getString(R.string.btnModifier), button.getText().toString());
        assertTrue(shows(activity, "38"));
        // Choosing the same model again changes only COU, to 40; POITRINE keeps its stored 100, as
        // checked below.
        chooseModele(activity, spinner, "BOUBOU", "COU", "40");
        button.performClick();
        waitFor(activity::isFinishing);
        Mesure mesure = db.getMesureDao().findByKey("C1").get(0);
        assertEquals("40", mesure.getListeMesures().get("COU"));
        assertEquals("100", mesure.getListeMesures().get("POITRINE"));
        assertEquals(1, count("Operation where descritption like '%Traore%Ali%'"));

        ModificationActivity again = Robolectric.buildActivity(ModificationActivity.class, modification("mesures")).setup().get();
        AutoCompleteTextView models = again.findViewById(R.id.spinner);
        chooseModele(again, models, "PANTALON", "TAILLE", "90");
        TextView add = again.findViewById(R.id.btnModifierMesure);
        // For a model with no stored measurements the button reads ajouter, and clicking it adds a
        // second Mesure row for C1 instead of changing the first one.
        assertEquals(again.getString(R.string.ajouter), add.getText().toString());
        add.performClick();
        waitFor(again::isFinishing);
        assertEquals(2, count("Mesure where idClient = 'C1'"));
    }

    @Test
    public void measurementsViewShowsOneTablePerModel() {
        client("C1", "Traore", "Ali", "+225 07 07 07 07 07");
        mesure("M1", "BOUBOU", "38");
        mesure("M2", "PANTALON", "41");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfficherMesuresClientActivity.class)
                .putExtra("clients", "C1").putExtra("nom", "Traore").putExtra("prenom", "Ali");
        AfficherMesuresClientActivity activity = Robolectric.buildActivity(AfficherMesuresClientActivity.class, intent).setup().get();
        waitFor(() -> activity.mesureAdapter != null);
        assertTrue(shows(activity, "Traore Ali"));
        assertEquals(2, activity.mesureAdapter.getGroupCount());
        android.widget.ExpandableListView list = activity.findViewById(R.id.listeMesures);
        // Both groups are expanded and the list is measured and laid out at 1080x1920 by hand,
        // because an ExpandableListView creates child rows only during layout.
        list.expandGroup(0);
        list.expandGroup(1);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The PANTALON table shows its COU value as exactly " : 41"; waiting for all four texts
        // confirms that both tables were built.
        waitFor(() -> shows(activity, "BOUBOU") && shows(activity, "PANTALON") && shows(activity, " : 41") && shows(activity, "COU"));
    }

    @Test
    public void photoMenuTellsThereIsNoPhotoThenTakesOneThroughTheCameraAndShowsIt() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        // A camera activity answering ACTION_IMAGE_CAPTURE in the default category is registered
        // so that the capture intent resolves under Robolectric.
        shadowOf(pm).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addIntentFilterForActivity(camera, filter);
        EnregistrerClientActivity activity = Robolectric.buildActivity(EnregistrerClientActivity.class).setup().get();
        // No photo has been taken yet, so viewing only toasts aucnePhotoClient.
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(R.id.voirPhoto));
        assertEquals(activity.getString(R.string.aucnePhotoClient), ShadowToast.getTextOfLatestToast());

        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(R.id.prendrephoto));
        // Taking a photo first asks for WRITE_EXTERNAL_STORAGE. The grant is then simulated and
        // passed back through onRequestPermissionsResult with the same request code.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivityForResult(); // the permission dialog, where the user accepts
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});

        // After the grant the capture intent is started. Its output is a content URI from the
        // app's file provider, whose last path segment names the file in Pictures/couture.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());
        assertEquals("com.galdedex.couture.fileprovider", photo.getAuthority());
        // The test writes a 40x30 PNG to that file, then reports RESULT_OK with no data intent,
        // since the image travels through EXTRA_OUTPUT.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/couture"), photo.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(R.id.voirPhoto));
        // Viewing now starts an activity carrying the photo URI as urlPhoto. The viewer loads the
        // image later, and an intrinsic width of 40 shows it decoded the written bitmap.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(photo.toString(), view.getStringExtra("urlPhoto"));
        VoirPhotoActivity viewer = Robolectric.buildActivity(VoirPhotoActivity.class, view).setup().get();
        waitFor(() -> viewer.binding.imageView.getDrawable() != null);
        assertEquals(40, viewer.binding.imageView.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void pickedPhotoStaysReadableAfterARestart() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName documents = new ComponentName("com.example.docs", "com.example.docs.Pick");
        shadowOf(pm).addActivityIfNotPresent(documents);
        IntentFilter filter = new IntentFilter(Intent.ACTION_OPEN_DOCUMENT, "image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        // A document picker answering ACTION_OPEN_DOCUMENT for images in the openable category, so
        // the pick intent resolves.
        shadowOf(pm).addIntentFilterForActivity(documents, filter);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EnregistrerClientActivity activity = Robolectric.buildActivity(EnregistrerClientActivity.class).setup().get();
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, new RoboMenuItem(R.id.choisirAncienne));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://com.example.docs/document/7");
        // The result carries read and persistable grant flags; the assertion checks that the
        // activity kept a persisted permission on this URI, which keeps it readable after a
        // restart.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));
        assertEquals(photo, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }
}
