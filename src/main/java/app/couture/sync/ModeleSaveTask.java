/*
 * Settles one Modele locally after a remote write. A status of "deleted" removes the row through
 * delete. Any other status, null included, runs the statement in __preparedStmtOfRestoreStatus
 * inside a Room transaction.
 */
package app.couture.sync;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.ModeleDao;
import app.dao.ModeleDaoImpl;

import com.galdedex.couture.models.Modele;

public final class ModeleSaveTask implements Runnable {
    public final Modele modele;
    public final ModeleDao modeleDao;

    public ModeleSaveTask(Modele modele, ModeleDao modeleDao) {
        this.modele = modele;
        this.modeleDao = modeleDao;
    }

    @Override
    public final void run() {
        Modele modele = this.modele;
        ModeleDao modeleDao = this.modeleDao;
        if ("deleted".equals(modele.getStatus())) {
            modeleDao.delete(modele);
            return;
        }
        // The statement's only parameter is bound with the designation, not an id; a null
        // designation is bound as SQL NULL.
        String designationModele = modele.getDesignationModele();
        // The cast reaches the Room-generated implementation's database and shared statement; any
        // other ModeleDao throws ClassCastException here.
        ModeleDaoImpl modeleDaoImpl = (ModeleDaoImpl) modeleDao;
        modeleDaoImpl.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = modeleDaoImpl.__preparedStmtOfRestoreStatus.acquire();
        if (designationModele == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, designationModele);
        }
        modeleDaoImpl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            modeleDaoImpl.__db.setTransactionSuccessful();
        } finally {
            modeleDaoImpl.__db.endTransaction();
            modeleDaoImpl.__preparedStmtOfRestoreStatus.release(statement);
        }
    }
}
