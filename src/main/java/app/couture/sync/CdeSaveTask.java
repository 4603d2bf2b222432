/*
 * Finishes saving a single command locally. Unless its status is "deleted", it clears the stored
 * status for that idCde through the DAO's prepared clear-status statement inside a transaction. A
 * deleted command is removed through the DAO instead.
 */
package app.couture.sync;

import app.dao.CdeDao;
import app.dao.CdeDaoImpl;

import com.galdedex.couture.models.Cde;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public final class CdeSaveTask implements Runnable {

  public final Cde cde;
  public final CdeDao dao;

  public CdeSaveTask(final Cde cde, final CdeDao dao) {
    this.cde = cde;
    this.dao = dao;
  }

  @Override
  public final void run() {
    // Because the comparison starts from the literal, a null status counts as not deleted and
    // takes the clear path.
    if (!"deleted".equals(cde.getStatus())) { // testons si la commande est à supprimer
      // enlevons l'état
      String idCde = cde.getIdCde();
      CdeDaoImpl cdeDao = (CdeDaoImpl) dao;
      cdeDao.__db.assertNotSuspendingTransaction();
      FrameworkSQLiteStatement statement = cdeDao.__preparedStmtOfClearStatus.acquire();
      if (idCde == null) {
        statement.mDelegate.bindNull(1);
      } else {
        statement.mDelegate.bindString(1, idCde);
      }
      cdeDao.__db.beginTransaction();
      try {
        statement.executeUpdateDelete();
        cdeDao.__db.setTransactionSuccessful();
      } catch (Throwable e) {
        // Ends the transaction and frees the statement before rethrowing, so the shared statement
        // stays usable.
        cdeDao.__db.endTransaction();
        cdeDao.__preparedStmtOfClearStatus.release(statement);
        throw e;
      }
      cdeDao.__db.endTransaction();
      SharedSQLiteStatement preparedStatement = cdeDao.__preparedStmtOfClearStatus;
      if (statement == preparedStatement.mStmt) {
        preparedStatement.mLock.set(false);
      }
    } else {
      dao.delete(cde);
    }
  }

}
