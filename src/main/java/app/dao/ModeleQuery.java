/*
 * Runs a prepared Modele query against the database of a ModeleDaoImpl and maps each row to a
 * Modele, packaged as a Callable so it can run wherever a Callable is accepted. call() closes its
 * cursor every time but keeps the statement. The same instance can therefore be called again, and
 * the pooled statement is handed back only in finalize.
 */
package app.dao;

import android.database.Cursor;

import app.phone.format.Converters;

import androidx.room.RoomSQLiteQuery;

import com.galdedex.couture.models.Modele;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// CHECKSTYLE:OFF
@SuppressWarnings({"unchecked", "deprecation"})
public class ModeleQuery implements Callable {
  public final RoomSQLiteQuery statement;

  public final ModeleDaoImpl dao;

  public ModeleQuery(ModeleDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public Object call() {
    // The statement's result must include designationModele, listeChamps and status, or
    // getColumnIndexOrThrow fails before any row is read.
    final Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      final int cursorIndexOfDesignationModele = CursorUtil.getColumnIndexOrThrow(cursor, "designationModele");
      final int cursorIndexOfListeChamps = CursorUtil.getColumnIndexOrThrow(cursor, "listeChamps");
      final int cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final List<Modele> result = new ArrayList<Modele>(cursor.getCount());
      while(cursor.moveToNext()) {
        final Modele _item;
        _item = new Modele();
        final String _tmpDesignationModele;
        _tmpDesignationModele = cursor.getString(cursorIndexOfDesignationModele);
        _item.setDesignationModele(_tmpDesignationModele);
        final String _tmp;
        _tmp = cursor.getString(cursorIndexOfListeChamps);
        _item.setListeChamps(Converters.stringToChamps(_tmp));
        final String _tmpStatus;
        _tmpStatus = cursor.getString(cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        result.add(_item);
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the query to its pool only when the object is finalized, because call() may run more
    // than once on the same statement.
    statement.release();
  }
}
// CHECKSTYLE:ON
