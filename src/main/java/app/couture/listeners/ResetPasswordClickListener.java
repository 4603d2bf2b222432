package app.couture.listeners;

import android.view.View;

import com.galdedex.couture.R;
import com.galdedex.couture.activity.ResetPasswordActivity;

import app.viewmodel.ResetPasswordRunnable;
import app.viewmodel.UserViewModel;

import c.a.b.a.FieldCheck;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final ResetPasswordActivity activity;
    public final UserViewModel viewModel;

    /**
     * All four fields must pass the FieldCheck.isEmpty check and both password fields must match
     * exactly; otherwise a snackbar message is shown and nothing is sent.
     */
    @Override
    public final void onClick(View view) {
        boolean valid = false;
        if (!FieldCheck.isEmpty(activity.binding.loginInput) && !FieldCheck.isEmpty(activity.binding.secretInput)
                && !FieldCheck.isEmpty(activity.binding.confirmPasswordInput) && !FieldCheck.isEmpty(activity.binding.passwordInput)) {
            if (!activity.binding.passwordInput.getText().toString().equals(activity.binding.confirmPasswordInput.getText().toString())) {
                activity.snackbar.setText(R.string.msgMotPasseNonIdentiques);
                activity.snackbar.show();
            } else {
                valid = true;
            }
        } else {
            activity.snackbar.setText(R.string.empty_area);
            activity.snackbar.show();
        }
        if (valid) {
            String login = activity.binding.loginInput.getText().toString();
            String selected = activity.selectedItem;
            String secret = activity.binding.secretInput.getText().toString();
            String password = activity.binding.passwordInput.getText().toString();
            // The reset runs on the view model's executor with the last item picked in the list.
            viewModel.executor.execute(new ResetPasswordRunnable(viewModel, login, selected, secret, password, activity));
        }
    }

    public ResetPasswordClickListener(ResetPasswordActivity activity, UserViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }
}
