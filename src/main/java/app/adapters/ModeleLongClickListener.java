/*
 * Records the long-pressed Modele in the owning ModeleAdapter's selectedModele and returns false,
 * so the long click is not consumed and default handling such as a context menu still runs.
 */
package app.adapters;

import android.view.View;

import com.galdedex.couture.models.Modele;

public final class ModeleLongClickListener implements View.OnLongClickListener {
    public final ModeleAdapter owner;
    public final Modele modele;

    @Override
    public final boolean onLongClick(View view) {
        this.owner.selectedModele = this.modele;
        return false;
    }

    public ModeleLongClickListener(ModeleAdapter modeleAdapter, Modele modele) {
        this.owner = modeleAdapter;
        this.modele = modele;
    }
}
