/*
 * Tests the password reset screen against a stored user. setUp saves user awa with the answer
 * "Bouaké" to the second question of the securityQuestions array. fill then opens a new screen,
 * selects that same question, types the answer and both passwords, and submits. One test expects
 * the new salted hash to be stored; the other expects refusals that leave the stored password as
 * it was.
 */
package com.galdedex.couture.activity;

import static com.galdedex.couture.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {
    private UserDao users;
    private String question;

    @Before
    public void setUp() {
        TestSupport.reset();
        users = LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).getUserDao();
        // Index 1 here and position 1 in fill refer to the same question, so the answer is checked
        // against the entry stored below.
        question = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.securityQuestions)[1];
        User user = TestSupport.user("U1", "awa", "old-secret", "ADMIN", true);
        HashMap<String, Object> answers = new HashMap<>();
        answers.put(question, "Bouaké");
        user.setPasswordResetInfos(answers);
        users.insertUser(user);
    }

    private ResetPasswordActivity fill(String answer, String password, String confirmation) {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        activity.binding.loginInput.setText("awa");
        // The dropdown's click listener needs a parent AdapterView, so a ListView sharing the
        // dropdown's adapter is passed in. Position 1 with id 1 then selects the question from
        // setUp.
        ListView list = new ListView(activity);
        list.setAdapter(activity.binding.questionDropdown.getAdapter());
        activity.binding.questionDropdown.getOnItemClickListener().onItemClick(list, null, 1, 1);
        activity.binding.secretInput.setText(answer);
        activity.binding.passwordInput.setText(password);
        activity.binding.confirmPasswordInput.setText(confirmation);
        activity.binding.submitButton.performClick();
        return activity;
    }

    @Test
    public void rightAnswerStoresTheNewPassword() {
        // The answer is typed in lower case while "Bouaké" was stored, and it is still accepted.
        ResetPasswordActivity activity = fill("bouaké", "new-secret", "new-secret");
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.motPasseReinitialise), ShadowToast.getTextOfLatestToast());
        User user = users.findByPseudo("awa");
        // The stored password is the hash of the new password salted with the user's registration
        // date turned into text.
        assertEquals(AppUtils.hashWithSalt("new-secret", String.valueOf(user.getDateInscription())), user.getMotPasse());
    }

    @Test
    public void wrongAnswerOrMismatchIsRefused() {
        String before = users.findByPseudo("awa").getMotPasse();
        // The wrong answer shows msgReponseIncorrecte on the screen, and no toast is involved.
        ResetPasswordActivity activity = fill("Abidjan", "new-secret", "new-secret");
        waitFor(() -> TestSupport.shows(activity, activity.getString(R.string.msgReponseIncorrecte)));
        ResetPasswordActivity other = fill("Bouaké", "new-secret", "other");
        assertTrue(TestSupport.shows(other, other.getString(R.string.msgMotPasseNonIdentiques)));
        assertFalse(activity.isFinishing() || other.isFinishing());
        // Neither refused attempt changed the stored password.
        assertEquals(before, users.findByPseudo("awa").getMotPasse());
    }
}
