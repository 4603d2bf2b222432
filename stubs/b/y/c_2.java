// Stand-in for androidx.room.EntityInsertionAdapter (minified b.y.c_2): d binds an entity to the insert
// statement; f(entity) and e(entities) insert.
package b.y;

public abstract class c_2<T> extends m {
    public c_2(h database) {
        super(database);
    }

    /** bind */
    public abstract void d(b.a0.a.f.f_2 statement, T entity);

    /** insert(entity) */
    public final void f(T entity) {
        b.a0.a.f.f_2 statement = a();
        try {
            d(statement, entity);
            statement.executeInsert();
        } finally {
            c(statement);
        }
    }

    /** insert(entities) */
    public final void e(Iterable<? extends T> entities) {
        b.a0.a.f.f_2 statement = a();
        try {
            for (T entity : entities) {
                d(statement, entity);
                statement.executeInsert();
            }
        } finally {
            c(statement);
        }
    }
}
