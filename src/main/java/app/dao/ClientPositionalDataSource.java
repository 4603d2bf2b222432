/*
 * Maps the cursor for each page of a client query into a list of Client objects. Room's
 * LimitOffsetDataSource runs the supplied query with LIMIT and OFFSET for the requested positions
 * and passes the cursor to convertRows, which creates one Client per row and sets all seven
 * fields.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.galdedex.couture.models.Client;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;

public class ClientPositionalDataSource extends LimitOffsetDataSource<Client> {
    public ClientPositionalDataSource(ClientPositionalDataSourceFactory factory, RoomDatabase db, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        // The tables listed here ("client", as ClientPositionalDataSourceFactory passes it) are
        // observed, so writes to them invalidate this source and trigger a fresh load.
        super(db, query, inTransaction, tables);

    }

    @Override
    public List<Client> convertRows(Cursor cursor) {

        // Each column index is looked up by name once per page. If the query omits one of these
        // seven columns, this throws IllegalArgumentException before any row is mapped.
        final int _cursorIndexOfNom = CursorUtil.getColumnIndexOrThrow(cursor, "nom");
        final int _cursorIndexOfPrenom = CursorUtil.getColumnIndexOrThrow(cursor, "prenom");
        final int _cursorIndexOfIdClient = CursorUtil.getColumnIndexOrThrow(cursor, "idClient");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfTelephone = CursorUtil.getColumnIndexOrThrow(cursor, "telephone");
        final int _cursorIndexOfUrlPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "urlPhoto");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        // Starting the list at the cursor's row count avoids regrowing it during the loop.
        final List<Client> _result = new ArrayList<Client>(cursor.getCount());
        // The loop begins at the cursor's current position, so a cursor already moved past some
        // rows would skip them. A page with no rows yields an empty list.
        while (cursor.moveToNext()) {
            final Client _item;
            _item = new Client();
            final String _tmpNom;
            _tmpNom = cursor.getString(_cursorIndexOfNom);
            _item.setNom(_tmpNom);
            final String _tmpPrenom;
            _tmpPrenom = cursor.getString(_cursorIndexOfPrenom);
            _item.setPrenom(_tmpPrenom);

            final String _tmpIdClient;
            _tmpIdClient = cursor.getString(_cursorIndexOfIdClient);
            _item.setIdClient(_tmpIdClient);
            final Long _tmpDate;
            // Checking isNull first keeps a NULL date as null in the boxed Long, not as a number.
            if (cursor.isNull(_cursorIndexOfDate)) {
                _tmpDate = null;
            } else {
                _tmpDate = cursor.getLong(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpTelephone;
            _tmpTelephone = cursor.getString(_cursorIndexOfTelephone);
            _item.setTelephone(_tmpTelephone);
            final String _tmpUrlPhoto;
            _tmpUrlPhoto = cursor.getString(_cursorIndexOfUrlPhoto);
            _item.setUrlPhoto(_tmpUrlPhoto);
            final String _tmpStatus;
            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
        }
        return _result;
    }
}
