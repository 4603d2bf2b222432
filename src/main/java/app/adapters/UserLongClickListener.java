/*
 * Stores the long-pressed User in the static UserAdapter.selectedUser and returns false, leaving
 * the press unconsumed for default handling such as a context menu.
 */
package app.adapters;

import android.view.View;

import com.galdedex.couture.models.User;

public final class UserLongClickListener implements View.OnLongClickListener {
    public final User user;

    @Override
    public final boolean onLongClick(View view) {
        UserAdapter.selectedUser = this.user;
        return false;
    }

    public UserLongClickListener(User user) {
        this.user = user;
    }
}
