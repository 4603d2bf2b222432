/*
 * Persists Cde rows through Room. The constructor wires one RoomDatabase into an insert adapter, a
 * delete adapter and five shared update statements. insert and delete each run their adapter
 * inside a single transaction on that database. The shared statements set the ready or delivered
 * date, set status to 'deleted' or clear it. ClientDaoImpl.markDeleted reads the public database
 * and by-client statement fields directly to mark every Cde of a client as deleted.
 */
package app.dao;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.galdedex.couture.models.Cde;

/**
 * Writes Cde rows. Every SQL string here is built once in the constructor
 * and then reused.
 */
@SuppressWarnings("unchecked")
public final class CdeDaoImpl extends CdeDao {
  /**
   * Every adapter and statement below uses this database, and ClientDaoImpl.markDeleted begins and
   * ends transactions on it directly.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Cde> __insertionAdapterOfCde;

  public final EntityDeletionOrUpdateAdapter<Cde> __deletionAdapterOfCde;

  public final SharedSQLiteStatement __preparedStmtOfMarkDeletedById;

  public final SharedSQLiteStatement __preparedStmtOfMarkDeletedByClient;

  public final SharedSQLiteStatement __preparedStmtOfUpdateDelivered;

  public final SharedSQLiteStatement __preparedStmtOfUpdateReady;

  public final SharedSQLiteStatement __preparedStmtOfClearStatus;

  public CdeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCde = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // There are fifteen columns and fifteen placeholders, and bind() must fill positions 1 to
        // 15 in exactly this column order. With OR REPLACE, a row that collides on the primary key
        // or a unique constraint is replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `Cde` (`idCde`,`idClient`,`dateCde`,`detailCde`,`avanceCde`,`montantCde`,`dateLivraisonCde`,`nomClient`,`prenomClient`,`idUser`,`nomUser`,`prenomUser`,`dateIsReady`,`dateIsLivre`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(FrameworkSQLiteStatement stmt, Object o) {
        Cde value = (Cde) o;
        if (value.getIdCde() == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.getIdCde());
        }
        if (value.getIdClient() == null) {
          stmt.mDelegate.bindNull(2);
        } else {
          stmt.mDelegate.bindString(2, value.getIdClient());
        }
        // dateCde, avanceCde, montantCde and dateLivraisonCde are bound with no null check, so
        // this adapter never writes NULL to those four columns.
        stmt.mDelegate.bindLong(3, value.getDateCde());
        if (value.getDetailCde() == null) {
          stmt.mDelegate.bindNull(4);
        } else {
          stmt.mDelegate.bindString(4, value.getDetailCde());
        }
        stmt.mDelegate.bindLong(5, value.getAvanceCde());
        stmt.mDelegate.bindLong(6, value.getMontantCde());
        stmt.mDelegate.bindLong(7, value.getDateLivraisonCde());
        if (value.getNomClient() == null) {
          stmt.mDelegate.bindNull(8);
        } else {
          stmt.mDelegate.bindString(8, value.getNomClient());
        }
        if (value.getPrenomClient() == null) {
          stmt.mDelegate.bindNull(9);
        } else {
          stmt.mDelegate.bindString(9, value.getPrenomClient());
        }
        if (value.getIdUser() == null) {
          stmt.mDelegate.bindNull(10);
        } else {
          stmt.mDelegate.bindString(10, value.getIdUser());
        }
        if (value.getNomUser() == null) {
          stmt.mDelegate.bindNull(11);
        } else {
          stmt.mDelegate.bindString(11, value.getNomUser());
        }
        if (value.getPrenomUser() == null) {
          stmt.mDelegate.bindNull(12);
        } else {
          stmt.mDelegate.bindString(12, value.getPrenomUser());
        }
        // Unlike the dates above, the two stamps keep NULL when unset. Position 13 is dateIsReady
        // and position 14 is dateIsLivre.
        if (value.getDateIsReady() == null) {
          stmt.mDelegate.bindNull(13);
        } else {
          stmt.mDelegate.bindLong(13, value.getDateIsReady());
        }
        if (value.getDateIsLivre() == null) {
          stmt.mDelegate.bindNull(14);
        } else {
          stmt.mDelegate.bindLong(14, value.getDateIsLivre());
        }
        if (value.getStatus() == null) {
          stmt.mDelegate.bindNull(15);
        } else {
          stmt.mDelegate.bindString(15, value.getStatus());
        }
      }
    };
    this.__deletionAdapterOfCde = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Cde` WHERE `idCde` = ?";
      }

      @Override
      public void bind(FrameworkSQLiteStatement stmt, Object o) {
        Cde value = (Cde) o;
        // Only idCde is bound, so the other fields of the passed Cde do not affect which row is
        // removed. A null idCde binds NULL, and `idCde = NULL` is never true in SQL, so then
        // nothing is deleted.
        if (value.getIdCde() == null) {
          stmt.mDelegate.bindNull(1);
        } else {
          stmt.mDelegate.bindString(1, value.getIdCde());
        }
      }
    };
    this.__preparedStmtOfMarkDeletedById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks one order by its id, and the row stays in the table with status 'deleted'.
        final String _query = "update cde set status='deleted'  where idCde =? ";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeletedByClient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the client id. A single statement marks every Cde row of that client,
        // and ClientDaoImpl.markDeleted runs it.
        final String _query = "update cde set status='deleted' where idClient=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDelivered = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are bound in the order dateIsLivre, idUser, idCde. The same statement also
        // sets status to 'updated'.
        final String _query = "update cde set dateIsLivre=? ,  status='updated' ,idUser = ? where idCde =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReady = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are bound in the order dateIsReady, idUser, idCde. The same statement also
        // sets status to 'updated'.
        final String _query = "update cde set dateIsReady=? , idUser = ?, status='updated'  where idCde =? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This sets status to SQL NULL, not to an empty string.
        final String _query = "update cde set status=null where idCde=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Cde cde) {
    // setTransactionSuccessful() is reached only if the write returns normally. endTransaction() in
    // finally runs on every path, so an exception from insert() still gets its endTransaction()
    // after beginTransaction().
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCde.insert(cde);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Cde cde) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // handle() runs the DELETE built above for this one entity. A Cde whose idCde matches no row
    // completes without error and deletes nothing.
    try {
      __deletionAdapterOfCde.handle(cde);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
