/*
 * Settles one Mesure locally after a remote write. A status of "deleted" removes the row through
 * deleteMesure. Any other status, null included, runs the statement in
 * __preparedStmtOfRestoreStatus, bound with idMesure, inside a Room transaction.
 */
package app.couture.sync;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.MesureDao;
import app.dao.MesureDaoImpl;

import com.galdedex.couture.models.Mesure;

public final class MesureSaveTask implements Runnable {
    public final Mesure mesure;
    public final MesureDao mesureDao;

    public MesureSaveTask(Mesure mesure, MesureDao mesureDao) {
        this.mesure = mesure;
        this.mesureDao = mesureDao;
    }

    @Override
    public final void run() {
        Mesure mesure = this.mesure;
        MesureDao mesureDao = this.mesureDao;
        if ("deleted".equals(mesure.getStatus())) {
            mesureDao.deleteMesure(mesure);
            return;
        }
        String idMesure = mesure.getIdMesure();
        // The cast reaches the Room-generated implementation's database and shared statement; any
        // other MesureDao throws ClassCastException here.
        MesureDaoImpl mesureDaoImpl = (MesureDaoImpl) mesureDao;
        mesureDaoImpl.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = mesureDaoImpl.__preparedStmtOfRestoreStatus.acquire();
        // bindString rejects null, so a null idMesure is bound as SQL NULL.
        if (idMesure == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, idMesure);
        }
        mesureDaoImpl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            mesureDaoImpl.__db.setTransactionSuccessful();
        } finally {
            mesureDaoImpl.__db.endTransaction();
            mesureDaoImpl.__preparedStmtOfRestoreStatus.release(statement);
        }
    }
}
