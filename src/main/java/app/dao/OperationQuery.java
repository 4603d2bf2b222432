package app.dao;

import android.database.Cursor;

import b.y.j;

import com.galdedex.couture.models.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// CHECKSTYLE:OFF
@SuppressWarnings({"unchecked", "deprecation"})
public class OperationQuery implements Callable {
  public final  j statement;

  public final  OperationDaoImpl dao;

  // Each result row becomes one Operation. date is read as a long and every other column as a
  // string.
  public OperationQuery(OperationDaoImpl dao, j statement) {
    this.dao = dao;
    this.statement = statement;
  }

  // The cursor is closed after every call, but statement is left alone until finalize, so the
  // query can be run again.
  @Override
  public Object call() {
    final Cursor cursor = b.y.q.b_2.b(dao.__db, statement, false, null);
    try {
      final int cursorIndexOfDate = b.w.m.k(cursor, "date");
      final int cursorIndexOfDescritption = b.w.m.k(cursor, "descritption");
      final int cursorIndexOfId = b.w.m.k(cursor, "id");
      final int cursorIndexOfIdUser = b.w.m.k(cursor, "idUser");
      final int cursorIndexOfNomUser = b.w.m.k(cursor, "nomUser");
      final int cursorIndexOfPrenomUser = b.w.m.k(cursor, "prenomUser");
      final int cursorIndexOfStatus = b.w.m.k(cursor, "status");
      // The list is sized from the row count, so it never grows while filling.
      final List<Operation> result = new ArrayList<Operation>(cursor.getCount());
      while(cursor.moveToNext()) {
        final Operation _item;
        _item = new Operation();
        final long _tmpDate;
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
      cursor.close();
    }
  }

  @Override
  public void finalize() {
    statement.q0();
  }
}
// CHECKSTYLE:ON
