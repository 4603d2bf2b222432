/*
 * Reports a successful password reset by casting the holder to ResetPasswordActivity, so it must
 * be one; it is posted through runOnUiThread.
 */
package app.viewmodel;

import app.callback.Holder;

import com.galdedex.couture.activity.ResetPasswordActivity;

public final class ResetPasswordSuccessRunnable implements Runnable {
   public final Holder activity;

   public ResetPasswordSuccessRunnable(Holder activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ((ResetPasswordActivity) this.activity).onResetPasswordResult(true);
   }
}
