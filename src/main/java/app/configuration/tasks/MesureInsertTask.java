/*
 * Writes a list of mesures into the local database in one transaction, so either every row is kept
 * or none is. The DAO is cast to MesureDaoImpl to reach its database and insertion adapter
 * directly.
 */
package app.configuration.tasks;

import app.dao.MesureDao;
import app.dao.MesureDaoImpl;

import com.galdedex.couture.models.Mesure;

import java.util.List;

public final class MesureInsertTask implements Runnable {
    public final MesureDao mesureDao;
    public final List<Mesure> mesures;

    public MesureInsertTask(MesureDao mesureDao, List<Mesure> mesures) {
        this.mesureDao = mesureDao;
        this.mesures = mesures;
    }

    @Override
    public void run() {
        final MesureDaoImpl mesureDaoImpl = (MesureDaoImpl) mesureDao;
        // Inserts the whole list inside a single transaction
        mesureDaoImpl.__db.assertNotSuspendingTransaction();
        mesureDaoImpl.__db.beginTransaction();
        try {
            mesureDaoImpl.__insertionAdapterOfMesure.insert(mesures);
            mesureDaoImpl.__db.setTransactionSuccessful();
        } finally {
            // Called in finally so that the transaction commits only when setTransactionSuccessful
            // ran; if insert throws, the writes are rolled back.
            mesureDaoImpl.__db.endTransaction();
        }
    }
}
