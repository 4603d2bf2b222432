package app.viewmodel;

import app.dao.OperationDaoImpl;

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
      operationDao.database.b();
      b.a0.a.f.f_2 statement = operationDao.deleteAllStatement.a();
      operationDao.database.c();
      try {
         statement.b();
         operationDao.database.l();
      } catch (Throwable error) {
         operationDao.database.g();
         operationDao.deleteAllStatement.c(statement);
         throw error;
      }
      operationDao.database.g();
      // release the shared statement so it can be acquired again
      b.y.m deleteAllStatement = operationDao.deleteAllStatement;
      // Only the shared cached instance has its flag reset.
      if (statement == deleteAllStatement.c_4) {
         deleteAllStatement.a.set(false);
      }
   }
}
