package app.viewmodel;

import app.dao.OperationDaoImpl;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Runs the owner's deleteAllStatement on the calling thread, then gives the statement back.
 */
public final class StatementReleaseRunnable implements Runnable {
   public final OperationViewModel owner;

   public StatementReleaseRunnable(OperationViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      OperationDaoImpl operationDao = (OperationDaoImpl) this.owner.journalDao;
      operationDao.database.assertNotSuspendingTransaction();
      FrameworkSQLiteStatement statement = operationDao.deleteAllStatement.acquire();
      operationDao.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         operationDao.database.setTransactionSuccessful();
      } catch (Throwable error) {
         operationDao.database.endTransaction();
         operationDao.deleteAllStatement.release(statement);
         throw error;
      }
      operationDao.database.endTransaction();
      // release the shared statement so it can be acquired again
      SharedSQLiteStatement deleteAllStatement = operationDao.deleteAllStatement;
      // Only the shared cached instance has its flag reset.
      if (statement == deleteAllStatement.mStmt) {
         deleteAllStatement.mLock.set(false);
      }
   }
}
