package app.couture.listeners;

import java.util.List;

import app.adapters.OperationAdapter;

public final class ClientListObserver implements b.r.t {
    public final OperationAdapter holder;

    @Override
    public final void a(Object value) {
        // Swaps in the posted operations list; the value must be a List.
        holder.operations = (List) value;
        holder.a.b();
    }

    public ClientListObserver(OperationAdapter holder) {
        this.holder = holder;
    }
}
