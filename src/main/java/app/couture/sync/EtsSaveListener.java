/*
 * When a Firestore write succeeds, starts a new thread running EtsSaveTask for the same Ets, so
 * the Room work runs off the thread that delivers the callback.
 */
package app.couture.sync;

import app.dao.EtsDao;

import com.google.android.gms.tasks.OnSuccessListener;
import com.galdedex.couture.models.Ets;

public final class EtsSaveListener implements OnSuccessListener<Void> {
    public final EtsDao etsDao;
    public final Ets ets;

    public EtsSaveListener(EtsDao etsDao, Ets ets) {
        this.etsDao = etsDao;
        this.ets = ets;
    }

    @Override
    public final void onSuccess(Void unused) {
        new Thread(new EtsSaveTask(etsDao, ets)).start();
    }
}
