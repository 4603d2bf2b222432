package app.couture.listeners;

import com.galdedex.couture.activity.GererModeleActivity;

import app.adapters.ModeleAdapter;

import java.util.List;

import androidx.lifecycle.Observer;

public final class ModeleListObserver implements Observer {
    public final GererModeleActivity activity;

    public ModeleListObserver(GererModeleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        GererModeleActivity activity = this.activity;
        List modeles = (List) value;
        ModeleAdapter adapter = activity.adapter;

        // The adapter keeps the emitted list itself, not a copy. The list must be replaced before
        // adapter.mObservable.notifyChanged() is called.
        adapter.modeles = modeles;
        adapter.mObservable.notifyChanged();
    }
}
