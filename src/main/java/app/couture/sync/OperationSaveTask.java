/*
 * Settles one Operation locally after a remote write. A status of "deleted" removes the row
 * through delete. Any other status, null included, runs the statement in
 * __preparedStmtOfRestoreStatus, bound with the operation's id, inside a Room transaction.
 */
package app.couture.sync;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.OperationDao;
import app.dao.OperationDaoImpl;

import com.galdedex.couture.models.Operation;

public final class OperationSaveTask implements Runnable {
    public final Operation operation;
    public final OperationDao operationDao;

    public OperationSaveTask(Operation operation, OperationDao operationDao) {
        this.operation = operation;
        this.operationDao = operationDao;
    }

    @Override
    public final void run() {
        Operation operation = this.operation;
        OperationDao operationDao = this.operationDao;
        if ("deleted".equals(operation.getStatus())) {
            operationDao.delete(operation);
            return;
        }
        String id = operation.getId();
        // The cast reaches the Room-generated implementation's database and shared statement; any
        // other OperationDao throws ClassCastException here.
        OperationDaoImpl operationDaoImpl = (OperationDaoImpl) operationDao;
        operationDaoImpl.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = operationDaoImpl.__preparedStmtOfRestoreStatus.acquire();
        // bindString rejects null, so a null id is bound as SQL NULL instead.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        operationDaoImpl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            operationDaoImpl.__db.setTransactionSuccessful();
        } finally {
            operationDaoImpl.__db.endTransaction();
            operationDaoImpl.__preparedStmtOfRestoreStatus.release(statement);
        }
    }
}
