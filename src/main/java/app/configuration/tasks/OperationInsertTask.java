package app.configuration.tasks;

import app.dao.OperationDaoImpl;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Operation;

import java.util.List;

public final class OperationInsertTask implements Runnable {
    public final LocalDatabase database;
    public final List<Operation> operations;

    public OperationInsertTask(LocalDatabase database, List<Operation> operations) {
        this.database = database;
        this.operations = operations;
    }

    @Override
    public void run() {
        // Requires getOperationDao() to return an OperationDaoImpl, because its adapter and db
        // fields are read directly.
        final OperationDaoImpl operationDao = (OperationDaoImpl) database.getOperationDao();
        // Inserts the whole list inside a single transaction
        operationDao.__db.assertNotSuspendingTransaction();
        operationDao.__db.beginTransaction();
        try {
            operationDao.__insertionAdapterOfOperation.insert(operations);
            operationDao.__db.setTransactionSuccessful();
        } finally {
            // Sits in finally, so it runs even when the insert throws and always pairs the calls
            // before try.
            operationDao.__db.endTransaction();
        }
    }
}
