// Stand-in for androidx.room.util.TableInfo (minified b.y.q.d_2): a table's name and columns, as the
// generated code expects them or as PRAGMA table_info reads them from the database (a). Two tables are
// equal when their names and columns are; foreign keys (b_2) and indices (d_3) are not compared (this
// schema declares none).
package b.y.q;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class d_2 {
    private final String name;
    private final Map<String, a_2> columns;

    public d_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_3> indices) {
        this.name = name;
        this.columns = columns;
    }

    /** read: the table as it stands in the database. */
    public static d_2 a(b.a0.a.b_2 db, String tableName) {
        SQLiteDatabase sqlite = ((b.a0.a.f.a_2) db).c;
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor cursor = sqlite.rawQuery("PRAGMA table_info(`" + tableName + "`)", null)) {
            while (cursor.moveToNext()) {
                String column = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                columns.put(column, new a_2(column, cursor.getString(cursor.getColumnIndexOrThrow("type")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("notnull")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("pk")), null, 0));
            }
        }
        return new d_2(tableName, columns, null, null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && name.equals(((d_2) o).name) && columns.equals(((d_2) o).columns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns);
    }

    @Override
    public String toString() {
        return name + " " + columns.values();
    }

    /** Column: equal to another when the name, the type (in any case), not null and key position agree. */
    public static class a_2 {
        private final String name;
        private final String type;
        private final boolean notNull;
        private final int primaryKeyPosition;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) return false;
            a_2 other = (a_2) o;
            return name.equals(other.name) && type.equalsIgnoreCase(other.type) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return name + " " + type + (notNull ? " not null" : "") + (primaryKeyPosition > 0 ? " key" : "");
        }
    }

    /** ForeignKey */
    public static class b_2 {
    }

    /** Index */
    public static class d_3 {
    }
}
