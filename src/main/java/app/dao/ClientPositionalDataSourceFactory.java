package app.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.galdedex.couture.models.Client;

/**
 * Each create() call builds a new data source over the same query and database. It passes "client" as
 * the table name and false for inTransaction.
 */
public class ClientPositionalDataSourceFactory extends DataSource.Factory<Integer, Client> {
    public final ClientDaoImpl clientDao;

    public final RoomSQLiteQuery sourceQuery;

    public ClientPositionalDataSourceFactory(final ClientDaoImpl clientDao, final RoomSQLiteQuery sourceQuery) {
        this.clientDao = clientDao;
        this.sourceQuery = sourceQuery;
    }

    @Override
    public DataSource create() {
        return new ClientPositionalDataSource(ClientPositionalDataSourceFactory.this, clientDao.__db, sourceQuery, false, "client");
    }
}
