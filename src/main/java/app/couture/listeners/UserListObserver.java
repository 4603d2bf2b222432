package app.couture.listeners;

import java.util.List;

import app.adapters.UserAdapter;

import androidx.lifecycle.Observer;

public final class UserListObserver implements Observer {
    public final UserAdapter holder;

    @Override
    public final void onChanged(Object value) {
        // Swaps in the posted list; the value must be a List.
        holder.users = (List) value;
        holder.mObservable.notifyChanged();
    }

    public UserListObserver(UserAdapter holder) {
        this.holder = holder;
    }
}
