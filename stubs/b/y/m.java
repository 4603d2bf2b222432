// Stand-in for androidx.room.SharedSQLiteStatement (minified b.y.m): one cached compiled statement
// (c_4) lent out while the flag a is set; a()/acquire() lend it (or a fresh one if it is in use),
// c()/release() give it back. b() is the SQL.
package b.y;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class m {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public volatile b.a0.a.f.f_2 c_4;
    private final h database;

    private static final Pattern WRITE = Pattern.compile(
            "^\\s*(?:insert|replace|update|delete)(?:\\s+or\\s+\\w+)?\\s+(?:into\\s+|from\\s+)?[`\"\\[]?(\\w+)",
            Pattern.CASE_INSENSITIVE);

    public m(h database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String b();

    /** acquire */
    public b.a0.a.f.f_2 a() {
        if (!a.compareAndSet(false, true)) return database.compileStatement(b());
        if (c_4 == null) c_4 = database.compileStatement(b());
        return c_4;
    }

    /** release */
    public void c(b.a0.a.f.f_2 statement) {
        if (statement == c_4) a.set(false);
    }

    public SupportSQLiteStatement acquire() {
        return a();
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement instanceof b.a0.a.f.f_2) c((b.a0.a.f.f_2) statement);
    }

    /** The table an INSERT/REPLACE/UPDATE/DELETE writes, lower-cased, or null when it can't be told. */
    static String writtenTable(String sql) {
        Matcher matcher = WRITE.matcher(sql);
        return matcher.find() ? matcher.group(1).toLowerCase(Locale.ROOT) : null;
    }
}
