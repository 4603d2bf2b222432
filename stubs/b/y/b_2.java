// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter (minified b.y.b_2): d binds an entity to the
// DELETE or UPDATE statement; e(entity) runs it and returns the rows changed.
package b.y;

public abstract class b_2<T> extends m {
    public b_2(h database) {
        super(database);
    }

    /** bind */
    public abstract void d(b.a0.a.f.f_2 statement, T entity);

    /** handle(entity) */
    public final int e(T entity) {
        b.a0.a.f.f_2 statement = a();
        try {
            d(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            c(statement);
        }
    }
}
