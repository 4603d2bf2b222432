// Stand-in for androidx.room.util.CursorUtil: the column index of a name, also found when the cursor
// names it in backticks (or the name is given in backticks); throws IllegalArgumentException when there
// is no such column.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) return index;
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) return index;
        if (name.length() > 2 && name.startsWith("`") && name.endsWith("`")) {
            index = cursor.getColumnIndex(name.substring(1, name.length() - 1));
            if (index >= 0) return index;
        }
        return cursor.getColumnIndexOrThrow(name);
    }
}
