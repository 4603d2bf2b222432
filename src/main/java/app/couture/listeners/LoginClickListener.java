/*
 * Login button handler. It first checks that the login and password fields are both non-empty. It
 * then maps the checked profile radio button to the role string ADMIN or OUVRIER and passes the
 * field texts and the activity's online flag to the view model's login. Empty fields produce a
 * toast. If no profile is chosen, a snackbar appears and the loading indicator is hidden again.
 */
package app.couture.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.galdedex.couture.R;
import com.galdedex.couture.activity.ConnexionActivity;

import c.a.b.a.FieldCheck;

public final class LoginClickListener implements View.OnClickListener {
    public final ConnexionActivity activity;

    @Override
    public final void onClick(View view) {
        Snackbar snackbar = Snackbar.make(activity.binding.root, "", Snackbar.LENGTH_SHORT);
        snackbar.setActionTextColor(Color.YELLOW);
        int checkedId = activity.binding.profileGroup.getCheckedRadioButtonId();
        boolean passwordEmpty = FieldCheck.textEquals(activity.binding.passwordInput, "");
        // Either field being empty is enough to block the login.
        boolean empty = FieldCheck.textEquals(activity.binding.loginInput, "") | passwordEmpty;
        if (empty) {
            Toast.makeText(activity, R.string.empty_area, Toast.LENGTH_SHORT).show();
        }
        if (!empty) {
            // Loading is shown before the profile is checked, so the no-profile branch must switch
            // it off again.
            activity.showLoading(true);
            if (checkedId == R.id.rbAdmin) {
                activity.viewModel.login(activity.binding.loginInput.getText().toString(), "ADMIN", activity.binding.passwordInput.getText().toString(), activity.online);
            } else if (checkedId == R.id.rbOuvrier) {
                activity.viewModel.login(activity.binding.loginInput.getText().toString(), "OUVRIER", activity.binding.passwordInput.getText().toString(), activity.online);
            } else {
                snackbar.setText(activity.getString(R.string.msgOublerProfile));
                snackbar.show();
                activity.showLoading(false);
            }
        }
    }

    public LoginClickListener(ConnexionActivity activity) {
        this.activity = activity;
    }
}
