/*
 * LiveData observer that turns each emitted map into a new MesureAdapter. It stores the adapter on
 * the activity, binds it to the expandable list with a custom group indicator, and only then
 * closes the activity's loading dialog.
 */
package app.couture.listeners;

import androidx.appcompat.widget.VectorEnabledTintResources;

import com.galdedex.couture.R;
import com.galdedex.couture.activity.AfficherMesuresClientActivity;

import java.util.HashMap;

import app.adapters.MesureAdapter;
import ui.binding.ExpandableListBinding;

import androidx.lifecycle.Observer;

public final class MesuresObserver implements Observer {
    public final AfficherMesuresClientActivity activity;
    public final ExpandableListBinding binding;

    /**
     * The value must be a HashMap; a new MesureAdapter is stored on the activity and bound before
     * loadingDialog.dismiss() is called.
     */
    @Override
    public final void onChanged(Object value) {
        HashMap map = (HashMap) value;
        MesureAdapter adapter = activity.mesureAdapter = new MesureAdapter(map, activity.getLayoutInflater());
        binding.expandableList.setAdapter(adapter);
        // The flag is static, so setting it here affects the whole process, not just this list.
        VectorEnabledTintResources.sCompatVectorFromResourcesEnabled = true;
        binding.expandableList.setGroupIndicator(activity.getResources().getDrawable(R.drawable.ic_ciseau_jaune));
        activity.loadingDialog.dismiss();
    }

    public MesuresObserver(AfficherMesuresClientActivity activity, ExpandableListBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
