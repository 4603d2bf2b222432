/*
 * Drives the account-editing screen under Robolectric against the app's local database. setUp
 * seeds one admin user, reloads it by pseudo into AppUtils.currentUser and only then builds the
 * activity, so the screen opens on the stored account. The change helper fills both password
 * fields and clicks the validate button. One test checks the mismatch toast, then a saved name and
 * a salted password hash; the other picks a security question through the personal-info fragment
 * and checks that the answer is stored and the question is listed.
 */
package com.galdedex.couture.activity;

import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import app.dao.UserDao;
import app.util.AppUtils;
import com.galdedex.couture.R;
import com.galdedex.couture.TestSupport;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.fragments.simples.InfosPersoFragment;
import com.galdedex.couture.models.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditUserInfosActivityTest {
    private UserDao users;
    private EditUserInfosActivity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        users = LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).getUserDao();
        users.insertUser(TestSupport.user("U1", "kone", "secret1", "ADMIN", true));
        // The activity is built after this assignment, so it starts on the record read back from
        // the database rather than on the object passed to insertUser.
        AppUtils.currentUser = users.findByPseudo("kone");
        activity = Robolectric.buildActivity(EditUserInfosActivity.class).setup().get();
    }

    private void change(String password, String confirmation) {
        activity.binding.passwordInput.setText(password);
        activity.binding.confirmPasswordInput.setText(confirmation);
        activity.findViewById(R.id.btnValiderInfos).performClick();
    }

    @Test
    public void passwordIsChanged() {
        // Different values in the two fields must produce the non-identical-passwords toast as the
        // latest toast.
        change("new1", "new2");
        assertEquals(activity.getString(R.string.msgMotPasseNonIdentiques), ShadowToast.getTextOfLatestToast());
        activity.binding.nomInput.setText("Diallo");
        change("secret2", "secret2");
        waitFor(() -> TestSupport.shows(activity, activity.getString(R.string.motPasseChangeSucces)));
        // The password field is emptied once the change succeeds.
        assertEquals("", activity.binding.passwordInput.getText().toString());
        User user = users.findByPseudo("kone");
        assertEquals("Diallo", user.getNomAgent());
        // The expected hash salts the new password with the user's registration date turned into a
        // string, so the stored value is checked through AppUtils.hashWithSalt itself.
        assertEquals(AppUtils.hashWithSalt("secret2", String.valueOf(user.getDateInscription())), user.getMotPasse());
        assertEquals("updated", user.getStatus());
    }

    @Test
    public void securityAnswerIsSaved() {
        InfosPersoFragment infos = (InfosPersoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentInfosPerso);
        String question = activity.getResources().getStringArray(R.array.securityQuestions)[2];
        ListView choices = new ListView(activity);
        choices.setAdapter(infos.binding.questionInput.getAdapter());
        infos.binding.questionInput.setText(question, false);
        // The ListView gets the dropdown's adapter so that the listener, called directly with
        // position and id 2, resolves the same third question that was written into the field.
        infos.binding.questionInput.getOnItemClickListener().onItemClick(choices, null, 2, 2);
        infos.binding.answerInput.setText("Mariam");
        infos.binding.submitButton.performClick();
        // waitFor polls until the form empties its answer field, which marks the end of the save
        // before the database is read.
        waitFor(() -> infos.binding.answerInput.getText().length() == 0);
        assertEquals("Mariam", users.findByPseudo("kone").getResponseOfQuestion(question));
        assertEquals(question, infos.binding.itemList.getAdapter().getItem(0));
    }
}
