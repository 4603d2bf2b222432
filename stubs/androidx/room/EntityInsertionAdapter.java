// Stand-in for androidx.room.EntityInsertionAdapter: bind binds an entity to the insert statement;
// insert(entity) and insert(entities) insert.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Inserts entities through one shared statement, binding each in turn and releasing it even when
 * an insert throws.
 */
public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(FrameworkSQLiteStatement statement, T entity);

    public final void insert(T entity) {
        FrameworkSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }

    public final void insert(Iterable<? extends T> entities) {
        FrameworkSQLiteStatement statement = acquire();
        try {
            for (T entity : entities) {
                bind(statement, entity);
                statement.executeInsert();
            }
        } finally {
            release(statement);
        }
    }
}
