// Stand-in for androidx.room.util.DBUtil (minified b.y.q.b_2): b runs a query and returns its Cursor;
// a drops Room's FTS sync triggers before a migration.
package b.y.q;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    public static Cursor b(b.y.h db, b.y.j query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }

    public static void a(b.a0.a.b_2 db) {
        SQLiteDatabase sqlite = ((b.a0.a.f.a_2) db).c;
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = sqlite.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'", null)) {
            while (cursor.moveToNext()) triggers.add(cursor.getString(0));
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) sqlite.execSQL("DROP TRIGGER IF EXISTS " + trigger);
        }
    }
}
