/*
 * Runs a prepared Room query on a CdeDaoImpl's database and returns the first row as one Cde, or
 * null when the query finds nothing. Column positions are found once, then only the first row is
 * read and copied field by field through setters; any further rows are ignored. The cursor is
 * closed on every call, while the query is released only when the object is finalized.
 */
package app.dao;

import android.database.Cursor;

import com.galdedex.couture.models.Cde;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Raw Callable: the Object returned is either a Cde or null, and callers must cast it.
 */
public class CdeSingleQuery implements Callable {
    /**
     * Only the __db field is used, as the database to query.
     */
    public final CdeDaoImpl dao;

    /**
     * Must be bound before call(); it stays usable across calls until finalize().
     */
    public final RoomSQLiteQuery query;

    public CdeSingleQuery(CdeDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // Releases the query once this callable is no longer referenced.
    public void finalize() {
        // call() never releases the query, so this is the only place it is returned to Room's
        // pool.
        query.release();
    }

    @Override
    public Object call() {
        // No in-memory copy of the cursor is made, and no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // Every one of these fifteen lookups throws if the column is absent, even when the
            // result has no rows.
            final int _cursorIndexOfIdCde = CursorUtil.getColumnIndexOrThrow(_cursor, "idCde");
            final int _cursorIndexOfIdClient = CursorUtil.getColumnIndexOrThrow(_cursor, "idClient");
            final int _cursorIndexOfDateCde = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCde");
            final int _cursorIndexOfDetailCde = CursorUtil.getColumnIndexOrThrow(_cursor, "detailCde");
            final int _cursorIndexOfAvanceCde = CursorUtil.getColumnIndexOrThrow(_cursor, "avanceCde");
            final int _cursorIndexOfMontantCde = CursorUtil.getColumnIndexOrThrow(_cursor, "montantCde");
            final int _cursorIndexOfDateLivraisonCde = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLivraisonCde");
            final int _cursorIndexOfNomClient = CursorUtil.getColumnIndexOrThrow(_cursor, "nomClient");
            final int _cursorIndexOfPrenomClient = CursorUtil.getColumnIndexOrThrow(_cursor, "prenomClient");
            final int _cursorIndexOfIdUser = CursorUtil.getColumnIndexOrThrow(_cursor, "idUser");
            final int _cursorIndexOfNomUser = CursorUtil.getColumnIndexOrThrow(_cursor, "nomUser");
            final int _cursorIndexOfPrenomUser = CursorUtil.getColumnIndexOrThrow(_cursor, "prenomUser");
            final int _cursorIndexOfDateIsReady = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIsReady");
            final int _cursorIndexOfDateIsLivre = CursorUtil.getColumnIndexOrThrow(_cursor, "dateIsLivre");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final Cde _result;
            // moveToFirst() is false on an empty result, which leads to the null below; with
            // several rows only the first is mapped, and with no ORDER BY in the SQL which one
            // that is depends on the database.
            if(_cursor.moveToFirst()) {
                final String _tmpIdCde;
                _tmpIdCde = _cursor.getString(_cursorIndexOfIdCde);
                final String _tmpIdClient;
                _tmpIdClient = _cursor.getString(_cursorIndexOfIdClient);
                final long _tmpDateCde;
                _tmpDateCde = _cursor.getLong(_cursorIndexOfDateCde);
                final String _tmpDetailCde;
                _tmpDetailCde = _cursor.getString(_cursorIndexOfDetailCde);
                final int _tmpAvanceCde;
                _tmpAvanceCde = _cursor.getInt(_cursorIndexOfAvanceCde);
                final int _tmpMontantCde;
                // Fields read as primitives, such as montantCde, have no isNull check and never
                // come back null.
                _tmpMontantCde = _cursor.getInt(_cursorIndexOfMontantCde);
                final long _tmpDateLivraisonCde;
                _tmpDateLivraisonCde = _cursor.getLong(_cursorIndexOfDateLivraisonCde);
                final String _tmpNomClient;
                _tmpNomClient = _cursor.getString(_cursorIndexOfNomClient);
                final String _tmpPrenomClient;
                _tmpPrenomClient = _cursor.getString(_cursorIndexOfPrenomClient);
                final String _tmpIdUser;
                _tmpIdUser = _cursor.getString(_cursorIndexOfIdUser);
                final String _tmpNomUser;
                _tmpNomUser = _cursor.getString(_cursorIndexOfNomUser);
                final String _tmpPrenomUser;
                _tmpPrenomUser = _cursor.getString(_cursorIndexOfPrenomUser);
                final Long _tmpDateIsReady;
                // dateIsReady and dateIsLivre keep a SQL NULL as null instead of going through
                // getLong.
                if (_cursor.isNull(_cursorIndexOfDateIsReady)) {
                    _tmpDateIsReady = null;
                } else {
                    _tmpDateIsReady = _cursor.getLong(_cursorIndexOfDateIsReady);
                }
                final Long _tmpDateIsLivre;
                if (_cursor.isNull(_cursorIndexOfDateIsLivre)) {
                    _tmpDateIsLivre = null;
                } else {
                    _tmpDateIsLivre = _cursor.getLong(_cursorIndexOfDateIsLivre);
                }
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _result = new Cde();
                _result.setIdCde(_tmpIdCde);
                _result.setIdClient(_tmpIdClient);
                _result.setDateCde(_tmpDateCde);
                _result.setDetailCde(_tmpDetailCde);
                _result.setAvanceCde(_tmpAvanceCde);
                _result.setMontantCde(_tmpMontantCde);
                _result.setDateLivraisonCde(_tmpDateLivraisonCde);
                _result.setNomClient(_tmpNomClient);
                _result.setPrenomClient(_tmpPrenomClient);
                _result.setIdUser(_tmpIdUser);
                _result.setNomUser(_tmpNomUser);
                _result.setPrenomUser(_tmpPrenomUser);
                _result.setDateIsReady(_tmpDateIsReady);
                _result.setDateIsLivre(_tmpDateIsLivre);
                _result.setStatus(_tmpStatus);
            } else {
                // No matching row is reported as a null result, not as an exception.
                _result = null;
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even if a lookup or setter throws.
            _cursor.close();
        }
    }
}
