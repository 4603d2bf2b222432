/*
 * Executes a caller-built Room query on the database held by a CdeDaoImpl and maps every returned
 * row into a Cde, collected in a list in cursor order. The mapping matches CdeListCallable field
 * for field: column positions are resolved once per call, rows are copied through setters, and
 * only dateIsReady and dateIsLivre may come back null among the numeric fields. The cursor lives
 * for a single call(), while the query lives until finalize() releases it, so repeated calls rerun
 * the same bound SQL.
 */
package app.dao;

import android.database.Cursor;

import com.galdedex.couture.models.Cde;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Raw Callable: call() is typed Object and its result must be cast to List<Cde> by the caller.
 */
public class CdeListQuery implements Callable {
    /**
     * Supplies only the database, through __db.
     */
    public final CdeDaoImpl dao;

    /**
     * Reused unchanged by every call(); its arguments must already be bound when the callable is
     * built.
     */
    public final RoomSQLiteQuery query;

    public CdeListQuery(CdeDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    // Releases the query once this callable is no longer referenced.
    public void finalize() {
        // This is the only release of the query; call() leaves it open so it can run again.
        query.release();
    }

    @Override
    public Object call() {
        // The cursor is not copied into memory and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // A missing column makes this throw before any row is read, so the query must return
            // all fifteen columns named here.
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
            // Presized with getCount(); no rows means an empty list is returned, not null.
            final List<Cde> _result = new ArrayList<Cde>(_cursor.getCount());
            // moveToNext() starts before the first row, so the loop visits every row exactly once
            // and stops at the end.
            while(_cursor.moveToNext()) {
                final Cde _item;
                final String _tmpIdCde;
                _tmpIdCde = _cursor.getString(_cursorIndexOfIdCde);
                final String _tmpIdClient;
                _tmpIdClient = _cursor.getString(_cursorIndexOfIdClient);
                final long _tmpDateCde;
                // dateCde, avanceCde, montantCde and dateLivraisonCde are read as primitives
                // without an isNull test, so they never come back null.
                _tmpDateCde = _cursor.getLong(_cursorIndexOfDateCde);
                final String _tmpDetailCde;
                _tmpDetailCde = _cursor.getString(_cursorIndexOfDetailCde);
                final int _tmpAvanceCde;
                _tmpAvanceCde = _cursor.getInt(_cursorIndexOfAvanceCde);
                final int _tmpMontantCde;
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
                // A NULL dateIsReady is kept as null instead of being read through getLong.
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
                // Each row gets a new Cde filled through setters, so rows share no object.
                _item = new Cde();
                _item.setIdCde(_tmpIdCde);
                _item.setIdClient(_tmpIdClient);
                _item.setDateCde(_tmpDateCde);
                _item.setDetailCde(_tmpDetailCde);
                _item.setAvanceCde(_tmpAvanceCde);
                _item.setMontantCde(_tmpMontantCde);
                _item.setDateLivraisonCde(_tmpDateLivraisonCde);
                _item.setNomClient(_tmpNomClient);
                _item.setPrenomClient(_tmpPrenomClient);
                _item.setIdUser(_tmpIdUser);
                _item.setNomUser(_tmpNomUser);
                _item.setPrenomUser(_tmpPrenomUser);
                _item.setDateIsReady(_tmpDateIsReady);
                _item.setDateIsLivre(_tmpDateIsLivre);
                _item.setStatus(_tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is always closed; the query is kept for
            // the next call.
            _cursor.close();
        }
    }
}
