package app.dao;

import b.v.d_2;
import androidx.room.RoomSQLiteQuery;

import com.galdedex.couture.models.Client;

/**
 * Each a() call builds a new data source over the same query and database. It passes "client" as
 * the table name and false for inTransaction.
 */
public class ClientPositionalDataSourceFactory extends d_2.a_2<Integer, Client> {
    public final ClientDaoImpl clientDao;

    public final RoomSQLiteQuery sourceQuery;

    public ClientPositionalDataSourceFactory(final ClientDaoImpl clientDao, final RoomSQLiteQuery sourceQuery) {
        this.clientDao = clientDao;
        this.sourceQuery = sourceQuery;
    }

    @Override
    public d_2 a() {
        return new ClientPositionalDataSource(ClientPositionalDataSourceFactory.this, clientDao.__db, sourceQuery, false, "client");
    }
}
