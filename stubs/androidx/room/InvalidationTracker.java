// Stand-in for androidx.room.InvalidationTracker: told by the database which tables were written, it
// tells the observers of those tables (names compared case-insensitively). createLiveData makes a
// LiveData (RecomputedLiveData) that runs its query on the database executor, and again after each
// change to one of its tables.
package androidx.room;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.RecomputedLiveData;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class InvalidationTracker {
    private final RoomDatabase database;
    private final Map<String, Set<String>> viewTables;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.viewTables = viewTables;
    }

    /** Told of changes to its tables (or to any table). */
    public abstract static class Observer {
        private final String[] tables;

        protected Observer(String... tables) {
            this.tables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }

    /** Registers an observer that stays only as long as something else holds on to it. */
    public void addWeakObserver(Observer observer) {
        observers.add(new WeakObserver(observer));
    }

    private final class WeakObserver extends Observer {
        private final WeakReference<Observer> target;

        WeakObserver(Observer target) {
            super(target.tables);
            this.target = new WeakReference<>(target);
        }

        @Override
        public void onInvalidated(Set<String> tables) {
            Observer observer = target.get();
            if (observer == null) observers.remove(this);
            else observer.onInvalidated(tables);
        }
    }

    /** Called after writes: tables are lower-case names, or null for "any table". */
    public void notifyTablesChanged(Set<String> tables) {
        for (Observer observer : observers) {
            Set<String> hit = new HashSet<>();
            for (String table : observer.tables) {
                Set<String> underlying = viewTables.get(table.toLowerCase(Locale.ROOT));
                for (String name : underlying != null ? underlying : Set.of(table)) {
                    if (tables == null || tables.contains(name.toLowerCase(Locale.ROOT))) hit.add(table);
                }
            }
            if (!hit.isEmpty()) observer.onInvalidated(hit);
        }
    }

    /** inTransaction is not needed here: the query runs as one statement on the database executor. */
    public <T> LiveData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new RecomputedLiveData<T>(database.mQueryExecutor, computeFunction) {
            // Held here, so that the tracker's weak reference to it lasts as long as this LiveData.
            private final Observer observer = new Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    invalidate();
                }
            };

            {
                addWeakObserver(observer);
            }
        };
    }
}
