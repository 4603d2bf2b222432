package app.couture.listeners;

import java.util.List;

import app.adapters.OperationAdapter;

import androidx.lifecycle.Observer;

public final class ClientListObserver implements Observer {
    public final OperationAdapter holder;

    @Override
    public final void onChanged(Object value) {
        // Swaps in the posted operations list; the value must be a List.
        holder.operations = (List) value;
        holder.mObservable.notifyChanged();
    }

    public ClientListObserver(OperationAdapter holder) {
        this.holder = holder;
    }
}
