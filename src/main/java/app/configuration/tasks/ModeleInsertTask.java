/*
 * Writes a list of modeles into the local database in one transaction, so either every row is kept
 * or none is. The DAO is cast to ModeleDaoImpl to reach its database and insertion adapter
 * directly.
 */
package app.configuration.tasks;

import app.dao.ModeleDao;
import app.dao.ModeleDaoImpl;

import com.galdedex.couture.models.Modele;

import java.util.List;

public final class ModeleInsertTask implements Runnable {
    public final ModeleDao modeleDao;
    public final List<Modele> modeles;

    public ModeleInsertTask(ModeleDao modeleDao, List<Modele> modeles) {
        this.modeleDao = modeleDao;
        this.modeles = modeles;
    }

    @Override
    public void run() {
        final ModeleDaoImpl modeleDaoImpl = (ModeleDaoImpl) modeleDao;
        // Inserts the whole list inside a single transaction
        modeleDaoImpl.__db.assertNotSuspendingTransaction();
        modeleDaoImpl.__db.beginTransaction();
        try {
            modeleDaoImpl.__insertionAdapterOfModele.insert(modeles);
            modeleDaoImpl.__db.setTransactionSuccessful();
        } finally {
            // Called in finally so that the transaction commits only when setTransactionSuccessful
            // ran; if insert throws, the writes are rolled back.
            modeleDaoImpl.__db.endTransaction();
        }
    }
}
