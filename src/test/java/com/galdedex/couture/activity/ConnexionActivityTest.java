/*
 * Tests the login screen under Robolectric, opened with the online and cancelable extras. Users
 * are written straight to the local Room database or to the Firestore users collection. The login
 * helper then fills in the pseudo and password, sets the profile radio group and clicks connect.
 * Success shows as the activity finishing with RESULT_OK and AppUtils.currentUser taking the
 * user's id. Refusals show as toasts, a profile message, or the activity staying open.
 */
package com.galdedex.couture.activity;

import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.dao.UserDao;
import app.util.AppUtils;
import com.galdedex.couture.R;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.User;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnexionActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private ConnexionActivity open(boolean online) {
        return open(online, false);
    }

    private ConnexionActivity open(boolean online, boolean cancelable) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnexionActivity.class)
                .putExtra("cancelable", cancelable).putExtra("online", online);
        return Robolectric.buildActivity(ConnexionActivity.class, intent).setup().get();
    }

    private void login(ConnexionActivity activity, String pseudo, String password, int profileId) {
        activity.binding.loginInput.setText(pseudo);
        activity.binding.passwordInput.setText(password);
        // A profileId of 0 means no profile is chosen, so the group is cleared to trigger the
        // missing-profile message.
        if (profileId != 0) activity.binding.profileGroup.check(profileId);
        else activity.binding.profileGroup.clearCheck();
        activity.binding.connexionButton.performClick();
    }

    private UserDao users() {
        return LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).getUserDao();
    }

    @Test
    public void localLoginSucceedsAndReturnsToTheCaller() {
        // TestSupport.user passes the plain password to setPasswordToHash; the login then types
        // the same plain text, secret1.
        users().insertUser(TestSupport.user("U1", "awa", "secret1", "ADMIN", true));
        ConnexionActivity activity = open(false);
        login(activity, "awa", "secret1", R.id.rbAdmin);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertEquals("U1", AppUtils.currentUser.getId());
    }

    @Test
    public void localLoginRefusesWrongPasswordOtherProfileAndDisabledUser() {
        // Four refusals in one session: a wrong password, the right password with the other
        // profile, a user whose status is deleted, and a disabled user. Only the disabled user
        // gets msgCompteBloque.
        users().insertUser(TestSupport.user("U1", "awa", "secret1", "ADMIN", true));
        users().insertUser(TestSupport.user("U2", "moussa", "secret2", "OUVRIER", false));
        User deleted = TestSupport.user("U4", "ali", "secret4", "ADMIN", true);
        deleted.setStatus("deleted");
        users().insertUser(deleted);
        ConnexionActivity activity = open(false);
        String refused = activity.getString(R.string.msgLoginEchec);

        login(activity, "awa", "wrong", R.id.rbAdmin);
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // The toast is cleared between attempts because the same refusal text would otherwise
        // already match from the previous try; the last attempt needs no reset since its message
        // differs.
        ShadowToast.reset();
        login(activity, "awa", "secret1", R.id.rbOuvrier);
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        login(activity, "ali", "secret4", R.id.rbAdmin);
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        login(activity, "moussa", "secret2", R.id.rbOuvrier);
        waitFor(() -> activity.getString(R.string.msgCompteBloque).equals(ShadowToast.getTextOfLatestToast()));
        // After every refusal the screen is still open, and currentUser, the empty User set by
        // reset, still has no id.
        assertFalse(activity.isFinishing());
        assertEquals(null, AppUtils.currentUser.getId());
    }

    @Test
    public void emptyFieldOrNoProfileSendsNothing() {
        ConnexionActivity activity = open(false);
        // An empty password only toasts empty_area.
        login(activity, "awa", "", R.id.rbAdmin);
        assertEquals(activity.getString(R.string.empty_area), ShadowToast.getTextOfLatestToast());
        login(activity, "awa", "secret1", 0);
        // With no profile chosen, the msgOublerProfile text appears in the layout, and the connect
        // button stays enabled so the user can try again.
        assertTrue(TestSupport.shows(activity, activity.getString(R.string.msgOublerProfile)));
        assertFalse(activity.isFinishing());
        assertTrue(activity.binding.connexionButton.isEnabled());
    }

    @Test
    public void onlineLoginChecksTheCloudUsers() {
        User user = TestSupport.user("U3", "fanta", "secret3", "OUVRIER", true);
        // This user exists only in the cloud collection, not in the freshly deleted local
        // database, so finishing shows that the online check read the cloud.
        FirebaseFirestore.getInstance().collection(User.TABLE).document("U3").set(user);
        ConnexionActivity activity = open(true);
        login(activity, "fanta", "secret3", R.id.rbOuvrier);
        waitFor(activity::isFinishing);
        assertEquals("U3", AppUtils.currentUser.getId());
    }

    @Test
    public void leavingACancelableLoginOnlyClosesIt() {
        ConnexionActivity activity = open(false, true);
        // Quit opens a dialog, and the activity finishes only after its positive button is
        // pressed.
        activity.binding.quitButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
    }
}
