package app.configuration.tasks;

import app.dao.CdeDao;
import app.dao.CdeDaoImpl;

import com.galdedex.couture.models.Cde;

import java.util.List;

public final class CdeInsertTask implements Runnable {
    public final CdeDao cdeDao;
    public final List<Cde> cdes;

    public CdeInsertTask(CdeDao cdeDao, List<Cde> cdes) {
        this.cdeDao = cdeDao;
        this.cdes = cdes;
    }

    @Override
    public void run() {
        // The cast requires CdeDaoImpl, so any other CdeDao passed in fails with
        // ClassCastException.
        final CdeDaoImpl cdeDaoImpl = (CdeDaoImpl) cdeDao;
        // Inserts the whole list inside a single transaction
        cdeDaoImpl.__db.assertNotSuspendingTransaction();
        cdeDaoImpl.__db.beginTransaction();
        try {
            cdeDaoImpl.__insertionAdapterOfCde.insert(cdes);
            cdeDaoImpl.__db.setTransactionSuccessful();
        } finally {
            // Sits in finally, so it runs even when the batch insert throws.
            cdeDaoImpl.__db.endTransaction();
        }
    }
}
