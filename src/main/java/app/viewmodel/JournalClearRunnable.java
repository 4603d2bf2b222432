package app.viewmodel;

import app.dao.OperationDaoImpl;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Marks every journal line deleted (the DAO's __preparedStmtOfSoftDeleteAll) on the calling
 * thread, then gives the statement back.
 */
public final class JournalClearRunnable implements Runnable {
   public final OperationViewModel owner;

   public JournalClearRunnable(OperationViewModel owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      OperationDaoImpl operationDao = (OperationDaoImpl) this.owner.journalDao;
      operationDao.__db.assertNotSuspendingTransaction();
      FrameworkSQLiteStatement statement = operationDao.__preparedStmtOfSoftDeleteAll.acquire();
      operationDao.__db.beginTransaction();
      try {
         statement.executeUpdateDelete();
         operationDao.__db.setTransactionSuccessful();
      } catch (Throwable error) {
         operationDao.__db.endTransaction();
         operationDao.__preparedStmtOfSoftDeleteAll.release(statement);
         throw error;
      }
      operationDao.__db.endTransaction();
      // release the shared statement so it can be acquired again
      SharedSQLiteStatement deleteAllStatement = operationDao.__preparedStmtOfSoftDeleteAll;
      // Only the shared cached instance has its flag reset.
      if (statement == deleteAllStatement.mStmt) {
         deleteAllStatement.mLock.set(false);
      }
   }
}
