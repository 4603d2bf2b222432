/*
 * Pushes each new list from observed LiveData into an operations adapter and makes it redraw.
 */
package app.couture.listeners;

import java.util.List;

import app.adapters.OperationAdapter;

import androidx.lifecycle.Observer;

public final class OperationListObserver implements Observer {
    public final OperationAdapter adapter;

    @Override
    public final void onChanged(Object value) {
        adapter.operations = (List) value;
        // Without this notification the list on screen keeps its old rows.
        adapter.mObservable.notifyChanged();
    }

    public OperationListObserver(OperationAdapter adapter) {
        this.adapter = adapter;
    }
}
