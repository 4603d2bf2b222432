/*
 * When a Firestore write succeeds, starts a new thread running ModeleSaveTask for the same Modele,
 * so the local database work stays off the thread delivering the callback.
 */
package app.couture.sync;

import app.dao.ModeleDao;

import com.google.android.gms.tasks.OnSuccessListener;
import com.galdedex.couture.models.Modele;

public final class ModeleSaveListener implements OnSuccessListener<Void> {
    public final Modele modele;
    public final ModeleDao modeleDao;

    public ModeleSaveListener(Modele modele, ModeleDao modeleDao) {
        this.modele = modele;
        this.modeleDao = modeleDao;
    }

    @Override
    public final void onSuccess(Void unused) {
        new Thread(new ModeleSaveTask(modele, modeleDao)).start();
    }
}
