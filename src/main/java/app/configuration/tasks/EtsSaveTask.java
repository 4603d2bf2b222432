/*
 * Runnable that inserts one establishment through the given EtsDao; PaymentModeSuccessListener
 * queues it on the database executor.
 */
package app.configuration.tasks;

import app.dao.EtsDao;

import com.galdedex.couture.models.Ets;

public final class EtsSaveTask implements Runnable {
    public final Ets ets;
    public final EtsDao etsDao;

    public EtsSaveTask(EtsDao etsDao, Ets ets) {
        this.etsDao = etsDao;
        this.ets = ets;
    }

    @Override
    public final void run() {
        etsDao.insert(ets);
    }
}
