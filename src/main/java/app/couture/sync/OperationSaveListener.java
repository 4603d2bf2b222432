/*
 * When a Firestore write succeeds, starts a new thread running OperationSaveTask for the same
 * Operation, so the local database work stays off the thread that delivers the callback.
 */
package app.couture.sync;

import app.dao.OperationDao;

import com.google.android.gms.tasks.OnSuccessListener;
import com.galdedex.couture.models.Operation;

public final class OperationSaveListener implements OnSuccessListener<Void> {
    public final Operation operation;
    public final OperationDao operationDao;

    public OperationSaveListener(Operation operation, OperationDao operationDao) {
        this.operation = operation;
        this.operationDao = operationDao;
    }

    @Override
    public final void onSuccess(Void unused) {
        new Thread(new OperationSaveTask(operation, operationDao)).start();
    }
}
