/*
 * Resets a user's password on a background thread after checking a security answer. The user is
 * loaded by pseudo and the stored answer for the given question is compared ignoring case. On a
 * match the new password is hashed with dateInscription as salt and saved. The outcome is reported
 * to the holder, which must be a ResetPasswordActivity, on its UI thread.
 */
package app.viewmodel;

import android.app.Activity;

import app.callback.Holder;
import app.util.AppUtils;

import com.galdedex.couture.activity.ResetPasswordActivity;
import com.galdedex.couture.models.User;

public final class ResetPasswordRunnable implements Runnable {
   public final UserViewModel viewModel;
   public final String pseudo;
   public final String question;
   public final String answer;
   public final String newPassword;
   public final Holder activity;

   public ResetPasswordRunnable(UserViewModel viewModel, String pseudo, String question, String answer, String newPassword, Holder activity) {
      this.viewModel = viewModel;
      this.pseudo = pseudo;
      this.question = question;
      this.answer = answer;
      this.newPassword = newPassword;
      this.activity = activity;
   }

   @Override
   public final void run() {
      UserViewModel viewModel = this.viewModel;
      Holder activity = this.activity;
      User user = viewModel.userDao.findByPseudo(this.pseudo);
      // An unknown pseudo fails the same way as a wrong answer. For an existing user,
      // getResponseOfQuestion must return a non-null string.
      if (user != null && user.getResponseOfQuestion(this.question).equalsIgnoreCase(this.answer)) {
         // Uses the same salt rule as LoginViewModel.checkPassword, so the new password passes the
         // next local login.
         user.setMotPasse(AppUtils.hashWithSalt(this.newPassword, String.valueOf(user.getDateInscription())));
         viewModel.userDao.updateUser(user);
         ((Activity) activity).runOnUiThread(new ResetPasswordSuccessRunnable(activity));
      } else {
         // Failure is reported on the UI thread too, as success is.
         ((Activity) activity).runOnUiThread(() -> ((ResetPasswordActivity) activity).onResetPasswordResult(false));
      }
   }
}
