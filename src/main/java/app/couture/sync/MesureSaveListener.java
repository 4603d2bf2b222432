/*
 * When a Firestore write succeeds, starts a new thread running MesureSaveTask for the same Mesure,
 * so the local database work stays off the thread delivering the callback.
 */
package app.couture.sync;

import app.dao.MesureDao;

import com.google.android.gms.tasks.OnSuccessListener;
import com.galdedex.couture.models.Mesure;

public final class MesureSaveListener implements OnSuccessListener<Void> {
    public final Mesure mesure;
    public final MesureDao mesureDao;

    public MesureSaveListener(Mesure mesure, MesureDao mesureDao) {
        this.mesure = mesure;
        this.mesureDao = mesureDao;
    }

    @Override
    public final void onSuccess(Void unused) {
        new Thread(new MesureSaveTask(mesure, mesureDao)).start();
    }
}
