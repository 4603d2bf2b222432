package app.dao;

import b.a0.a.f.f_2;
import b.y.b_2;
import b.y.c_2;
import b.y.h;
import b.y.m;

import com.galdedex.couture.models.Cde;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes Cde rows for the change callbacks. Every SQL string here is built once in the constructor
 * and then reused.
 */
@SuppressWarnings("unchecked")
public final class CdeDaoImpl extends CdeChangeListener {
  public final h __db;

  public final c_2<Cde> __insertionAdapterOfCde;

  public final b_2<Cde> __deletionAdapterOfCde;

  public final m __preparedStmtOfMarkDeletedById;

  public final m __preparedStmtOfMarkDeletedByClient;

  public final m __preparedStmtOfUpdateDelivered;

  public final m __preparedStmtOfUpdateReady;

  public final m __preparedStmtOfClearStatus;
  public h db, database;
  public c_2<Cde> cdeInsertionAdapter;
  public m deleteCdeStatement, setDateReadyStatement, setDateLivreStatement, clearStatusStatement;


  public CdeDaoImpl(h __db) {
    this.__db = __db;
    this.__insertionAdapterOfCde = new c_2(__db) {
      @Override
      public String b() {
        // INSERT OR REPLACE means a conflict on a unique column removes the old row instead of
        // failing. Saving an existing Cde therefore overwrites all fifteen columns, status
        // included.
        return "INSERT OR REPLACE INTO `Cde` (`idCde`,`idClient`,`dateCde`,`detailCde`,`avanceCde`,`montantCde`,`dateLivraisonCde`,`nomClient`,`prenomClient`,`idUser`,`nomUser`,`prenomUser`,`dateIsReady`,`dateIsLivre`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f_2 stmt, Object o) {
        // Bind positions 1 to 15 follow the column list above. Reordering one without the other
        // stores values in the wrong columns.
        Cde value = (Cde) o;
        if (value.getIdCde() == null) {
          stmt.c.bindNull(1);
        } else {
          stmt.c.bindString(1, value.getIdCde());
        }
        if (value.getIdClient() == null) {
          stmt.c.bindNull(2);
        } else {
          stmt.c.bindString(2, value.getIdClient());
        }
        // Columns 3, 5, 6 and 7 are bound with no null check, unlike the text columns and the two
        // nullable dates.
        stmt.c.bindLong(3, value.getDateCde());
        if (value.getDetailCde() == null) {
          stmt.c.bindNull(4);
        } else {
          stmt.c.bindString(4, value.getDetailCde());
        }
        stmt.c.bindLong(5, value.getAvanceCde());
        stmt.c.bindLong(6, value.getMontantCde());
        stmt.c.bindLong(7, value.getDateLivraisonCde());
        if (value.getNomClient() == null) {
          stmt.c.bindNull(8);
        } else {
          stmt.c.bindString(8, value.getNomClient());
        }
        if (value.getPrenomClient() == null) {
          stmt.c.bindNull(9);
        } else {
          stmt.c.bindString(9, value.getPrenomClient());
        }
        if (value.getIdUser() == null) {
          stmt.c.bindNull(10);
        } else {
          stmt.c.bindString(10, value.getIdUser());
        }
        if (value.getNomUser() == null) {
          stmt.c.bindNull(11);
        } else {
          stmt.c.bindString(11, value.getNomUser());
        }
        if (value.getPrenomUser() == null) {
          stmt.c.bindNull(12);
        } else {
          stmt.c.bindString(12, value.getPrenomUser());
        }
        if (value.getDateIsReady() == null) {
          stmt.c.bindNull(13);
        } else {
          stmt.c.bindLong(13, value.getDateIsReady());
        }
        if (value.getDateIsLivre() == null) {
          stmt.c.bindNull(14);
        } else {
          stmt.c.bindLong(14, value.getDateIsLivre());
        }
        if (value.getStatus() == null) {
          stmt.c.bindNull(15);
        } else {
          stmt.c.bindString(15, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfCde = new b_2(__db) {
      @Override
      public String b() {
        // Only idCde is bound. A null idCde becomes "idCde = NULL", which matches no row, so
        // nothing is deleted.
        return "DELETE FROM `Cde` WHERE `idCde` = ?";
      }

      @Override
      public void d(f_2 stmt, Object o) {
        Cde value = (Cde) o;
        if (value.getIdCde() == null) {
          stmt.c.bindNull(1);
        } else {
          stmt.c.bindString(1, value.getIdCde());
        }
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfMarkDeletedById = new m(__db) {
      @Override
      public String b() {
        // The row stays in place and only status changes.
        final String _query = "update cde set status='deleted'  where idCde =? ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeletedByClient = new m(__db) {
      @Override
      public String b() {
        final String _query = "update cde set status='deleted' where idClient=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDelivered = new m(__db) {
      @Override
      public String b() {
        // Placeholders are dateIsLivre, idUser, idCde in that order. The status literal takes no
        // index.
        final String _query = "update cde set dateIsLivre=? ,  status='updated' ,idUser = ? where idCde =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReady = new m(__db) {
      @Override
      public String b() {
        // Placeholder order is dateIsReady, idUser, idCde. status sits between them here but,
        // being a literal, shifts no index.
        final String _query = "update cde set dateIsReady=? , idUser = ?, status='updated'  where idCde =? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearStatus = new m(__db) {
      @Override
      public String b() {
        // Writes NULL rather than any text, so a row cleared here no longer equals 'deleted'.
        final String _query = "update cde set status=null where idCde=?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    // The same objects under the names that callers use
    db = database = __db;
    cdeInsertionAdapter = __insertionAdapterOfCde;
    deleteCdeStatement = __preparedStmtOfMarkDeletedById;
    setDateReadyStatement = __preparedStmtOfUpdateReady;
    setDateLivreStatement = __preparedStmtOfUpdateDelivered;
    clearStatusStatement = __preparedStmtOfClearStatus;
  }

  @Override
  public void onCdeSaved(final Cde cde) {
    // l() is reached only if the write returns normally. g() in finally runs on every path, so an
    // exception from f() still gets its g() after c().
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfCde.f(cde);
      __db.l();
    } finally {
      __db.g();
    }
  }

  @Override
  public void onCdeRemoved(final Cde cde) {
    __db.b();
    __db.c();
    try {
      __deletionAdapterOfCde.e(cde);
      __db.l();
    } finally {
      __db.g();
    }
  }
}
