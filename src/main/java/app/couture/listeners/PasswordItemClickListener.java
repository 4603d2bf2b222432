/*
 * List item handler that stores the string form of the tapped item in
 * ResetPasswordActivity.selectedItem. ResetPasswordClickListener later sends that value with the
 * reset request.
 */
package app.couture.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.galdedex.couture.activity.ResetPasswordActivity;

public final class PasswordItemClickListener implements AdapterView.OnItemClickListener {
    public final ResetPasswordActivity activity;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.selectedItem = parent.getItemAtPosition(position).toString();
    }

    public PasswordItemClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }
}
