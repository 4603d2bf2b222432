/*
 * Observer that replaces the adapter's user list with each emitted list and then tells the
 * adapter's observers that the data changed.
 */
package app.couture.listeners;

import java.util.List;

import app.adapters.UserAdapter;

import androidx.lifecycle.Observer;

public final class UserListObserver implements Observer {
    public final UserAdapter adapter;

    @Override
    public final void onChanged(Object value) {
        adapter.users = (List) value;
        adapter.mObservable.notifyChanged();
    }

    public UserListObserver(UserAdapter adapter) {
        this.adapter = adapter;
    }
}
