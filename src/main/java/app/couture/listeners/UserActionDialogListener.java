/*
 * Shared dialog button handler that reads the action and user chosen through
 * UsersActivity.UserActionDialog's static fields. It starts a UserListViewModel.UserSaveTask with
 * that user's id, using code 30 when the action is R.id.supprimer and 45 for any other action.
 */
package app.couture.listeners;

import android.content.DialogInterface;

import com.galdedex.couture.R;
import com.galdedex.couture.activity.UsersActivity;

import app.viewmodel.UserListViewModel;

import androidx.lifecycle.AndroidViewModel;

public final class UserActionDialogListener implements DialogInterface.OnClickListener {
    public static final UserActionDialogListener INSTANCE = new UserActionDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Because the handler relies on static state, selectedUser must be set before a button is
        // pressed, or getId() fails on null.
        if (UsersActivity.UserActionDialog.selectedActionId == R.id.supprimer) {
            AndroidViewModel model = UsersActivity.userViewModel;
            String id = UsersActivity.UserActionDialog.selectedUser.getId();
            new UserListViewModel.UserSaveTask(model.mApplication).execute(30, id);
        } else {
            AndroidViewModel model = UsersActivity.userViewModel;
            String id = UsersActivity.UserActionDialog.selectedUser.getId();
            new UserListViewModel.UserSaveTask(model.mApplication).execute(45, id);
        }
    }
}
