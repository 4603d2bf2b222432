/*
 * Runs the statement held in clearStatusStatement for one Ets, bound with its id, inside a Room
 * transaction. Unlike the other save tasks, it has no branch for a "deleted" status.
 */
package app.couture.sync;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.EtsDao;
import app.dao.EtsDaoImpl;

import com.galdedex.couture.models.Ets;

public final class EtsSaveTask implements Runnable {
    public final EtsDao etsDao;
    public final Ets ets;

    public EtsSaveTask(EtsDao etsDao, Ets ets) {
        this.etsDao = etsDao;
        this.ets = ets;
    }

    @Override
    public final void run() {
        EtsDao etsDao = this.etsDao;
        String id = this.ets.getId();
        EtsDaoImpl etsDaoImpl = (EtsDaoImpl) etsDao;
        etsDaoImpl.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = etsDaoImpl.clearStatusStatement.acquire();
        // bindString rejects null, so a null id is bound as SQL NULL instead.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        etsDaoImpl.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            etsDaoImpl.database.setTransactionSuccessful();
        } finally {
            etsDaoImpl.database.endTransaction();
            etsDaoImpl.clearStatusStatement.release(statement);
        }
    }
}
