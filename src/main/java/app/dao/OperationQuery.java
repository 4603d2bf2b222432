/*
 * Turns the rows of a prepared Operation query into Operation objects, run as a Callable over the
 * database of an OperationDaoImpl. call() needs the result to contain the seven Operation columns.
 * It reads date as a long and every other column as a string, and closes the cursor before
 * returning. The statement itself is kept and released only in finalize, so the same instance can
 * be called more than once.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.galdedex.couture.models.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

// CHECKSTYLE:OFF
@SuppressWarnings({"unchecked", "deprecation"})
public class OperationQuery implements Callable {
  public final  RoomSQLiteQuery statement;

  public final  OperationDaoImpl dao;

  public OperationQuery(OperationDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public Object call() {
    // Runs the statement without copying the cursor and without a cancellation signal. Any SQL
    // error propagates out of call.
    final Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
    try {
      // Each column position is looked up once. A column missing from the query throws here,
      // before any row is mapped.
      final int cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
      final int cursorIndexOfDescritption = CursorUtil.getColumnIndexOrThrow(cursor, "descritption");
      final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int cursorIndexOfIdUser = CursorUtil.getColumnIndexOrThrow(cursor, "idUser");
      final int cursorIndexOfNomUser = CursorUtil.getColumnIndexOrThrow(cursor, "nomUser");
      final int cursorIndexOfPrenomUser = CursorUtil.getColumnIndexOrThrow(cursor, "prenomUser");
      final int cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      // Pre-sized to the number of rows the cursor reports.
      final List<Operation> result = new ArrayList<Operation>(cursor.getCount());
      while(cursor.moveToNext()) {
        final Operation _item;
        _item = new Operation();
        final long _tmpDate;
        // date is read as a long to match the bindLong used when operations are inserted.
        _tmpDate = cursor.getLong(cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpDescritption;
        _tmpDescritption = cursor.getString(cursorIndexOfDescritption);
        _item.setDescritption(_tmpDescritption);
        final String _tmpId;
        _tmpId = cursor.getString(cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpIdUser;
        _tmpIdUser = cursor.getString(cursorIndexOfIdUser);
        _item.setIdUser(_tmpIdUser);
        final String _tmpNomUser;
        _tmpNomUser = cursor.getString(cursorIndexOfNomUser);
        _item.setNomUser(_tmpNomUser);
        final String _tmpPrenomUser;
        _tmpPrenomUser = cursor.getString(cursorIndexOfPrenomUser);
        _item.setPrenomUser(_tmpPrenomUser);
        final String _tmpStatus;
        _tmpStatus = cursor.getString(cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        result.add(_item);
      }
      return result;
    } finally {
      // Only the cursor is closed here. The statement must stay open for later calls.
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the query to its pool when the object is finalized, not after each call.
    statement.release();
  }
}
// CHECKSTYLE:ON
