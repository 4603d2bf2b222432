/*
 * Tests the worker management screen. setUp signs in admin kone, opens UsersActivity and stores
 * that admin in the database. add fills the header sign-up form and presses add. act long-clicks
 * the first row, picks a context action, waits for the confirmation dialog and accepts it. The
 * tests follow one worker from creation through edit, block, enable and delete, then check that
 * bad forms are refused and save nothing.
 */
package com.galdedex.couture.activity;

import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dao.UserDao;
import app.util.AppUtils;
import com.galdedex.couture.R;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ui.binding.SignUpFormBinding;

@RunWith(RobolectricTestRunner.class)
public class UsersActivityTest {
    private UsersActivity activity;
    private RecyclerView list;
    private UserDao users;

    @Before
    public void setUp() {
        TestSupport.reset();
        AppUtils.currentUser = TestSupport.user("U1", "kone", "secret1", "ADMIN", true);
        activity = Robolectric.buildActivity(UsersActivity.class).setup().get();
        users = LocalDatabase.getInstance(activity).getUserDao();
        // The admin is stored after the screen opens. After a worker is added the list holds a
        // single row, so the signed-in admin is not shown as a row.
        users.insertUser(AppUtils.currentUser);
        list = activity.binding.recyclerList;
    }

    private void add(String pseudo, String password, String confirmation) {
        SignUpFormBinding form = activity.binding.headerBinding;
        form.lastNameInput.setText("Traore");
        form.firstNameInput.setText("Moussa");
        form.pseudoInput.setText(pseudo);
        form.passwordInput.setText(password);
        form.confirmPasswordInput.setText(confirmation);
        activity.binding.addButton.performClick();
    }

    /**
     * Reads the state label of the first row, so it only works while the list has at least one
     * row.
     */
    private String state() {
        return ((TextView) list.getChildAt(0).findViewById(R.id.etat)).getText().toString();
    }

    /**
     * The long click makes the first row the context menu's target. The wait covers a dialog that
     * may appear after background work.
     */
    private void act(int action) {
        list.getChildAt(0).performLongClick();
        activity.onContextItemSelected(new RoboMenuItem(action));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void workerIsAddedEditedBlockedEnabledThenDeleted() {
        add("moussa", "pass1", "pass1");
        waitFor(() -> list.getChildCount() == 1);
        User worker = users.findByPseudo("moussa");
        // A worker added here always gets the OUVRIER profile and shop ETS1.
        assertEquals("OUVRIER", worker.getProfile());
        assertEquals("ETS1", worker.getIdEts());
        // Like the reset screen, the password is hashed with the registration date as salt.
        assertEquals(AppUtils.hashWithSalt("pass1", String.valueOf(worker.getDateInscription())), worker.getMotPasse());
        assertEquals("moussa", ((TextView) list.getChildAt(0).findViewById(R.id.userName)).getText().toString());
        assertEquals(activity.getString(R.string.actif), state());

        list.getChildAt(0).performLongClick();
        // modifier loads the row into the header form, and editButton then saves the changed name
        // and password.
        activity.onContextItemSelected(new RoboMenuItem(R.id.modifier));
        activity.binding.headerBinding.lastNameInput.setText("Diallo");
        activity.binding.headerBinding.passwordInput.setText("pass2");
        activity.binding.headerBinding.confirmPasswordInput.setText("pass2");
        activity.binding.editButton.performClick();
        waitFor(() -> "Diallo".equals(users.findByPseudo("moussa").getNomAgent()));

        act(R.id.bloquer);
        waitFor(() -> activity.getString(R.string.bloque).equals(state()));
        assertFalse(users.findByPseudo("moussa").getIsEnabled());
        // Enabling goes through no confirmation dialog, unlike blocking and deleting.
        activity.onContextItemSelected(new RoboMenuItem(R.id.activer));
        waitFor(() -> activity.getString(R.string.actif).equals(state()));

        act(R.id.supprimer);
        waitFor(() -> list.getChildCount() == 0);
        // Deleting removes the user record entirely instead of only flagging it.
        assertNull(users.findByPseudo("moussa"));
    }

    @Test
    public void takenPseudoOrBadFormIsRefused() {
        // kone is the signed-in admin's pseudo, so it is taken.
        add("kone", "pass1", "pass1");
        waitFor(() -> activity.getString(R.string.msgPseudoNonDispo).equals(ShadowToast.getTextOfLatestToast()));
        add("moussa", "pass1", "pass2");
        assertEquals(activity.getString(R.string.msgMotPasseNonIdentiques), ShadowToast.getTextOfLatestToast());
        // "mou" has only three characters and is refused as too short.
        add("mou", "pass1", "pass1");
        assertEquals(activity.getString(R.string.msgMotPasseOrPseudoCourt), ShadowToast.getTextOfLatestToast());
        // None of the three refused forms added a row or a user.
        assertEquals(0, list.getChildCount());
        assertNull(users.findByPseudo("moussa"));
    }
}
