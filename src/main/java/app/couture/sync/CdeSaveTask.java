package app.couture.sync;

import app.dao.CdeChangeListener;
import app.dao.CdeDaoImpl;

import com.galdedex.couture.models.Cde;

public final class CdeSaveTask implements Runnable {

  public final Cde cde;
  public final CdeChangeListener dao;

  public CdeSaveTask(final Cde cde, final CdeChangeListener dao) {
    this.cde = cde;
    this.dao = dao;
  }

  @Override
  public final void run() {
    // A null status counts as not "deleted" here, so such a command takes the status-clearing
    // branch.
    if (!"deleted".equals(cde.getStatus())) { // testons si la commande est à supprimer
      // enlevons l'état
      String idCde = cde.getIdCde();
      CdeDaoImpl cdeDao = (CdeDaoImpl) dao;
      cdeDao.db.b();
      b.a0.a.f.f_2 statement = cdeDao.clearStatusStatement.a();
      // A null idCde is bound as SQL NULL.
      if (idCde == null) {
        statement.c.bindNull(1);
      } else {
        statement.c.bindString(1, idCde);
      }
      cdeDao.db.c();
      try {
        statement.b();
        cdeDao.db.l();
      } catch (Throwable e) {
        cdeDao.db.g();
        cdeDao.clearStatusStatement.c(statement);
        throw e;
      }
      cdeDao.db.g();
      b.y.m preparedStatement = cdeDao.clearStatusStatement;
      if (statement == preparedStatement.c_4) {
        preparedStatement.a.set(false);
      }
    } else {
      dao.onCdeRemoved(cde);
    }
  }

}
