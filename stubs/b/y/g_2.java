// Stand-in for androidx.room.InvalidationTracker (minified b.y.g_2): told by the database which tables
// were written, it tells the observers of those tables (names compared case-insensitively).
// b/createLiveData make a LiveData that, while observed, runs its query on the database executor and
// posts the result, and runs it again after each change to one of its tables.
package b.y;

import androidx.lifecycle.LiveData;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class g_2 {
    private final h database;
    private final Map<String, Set<String>> viewTables;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public g_2(h database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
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

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    /** Registers an observer that stays only as long as something else holds on to it. */
    public void addWeakObserver(Observer observer) {
        addObserver(new WeakObserver(observer));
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
            if (observer == null) removeObserver(this);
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
        return new TrackingLiveData<>(tableNames, computeFunction);
    }

    public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return createLiveData(tableNames, inTransaction, computeFunction);
    }

    private final class TrackingLiveData<T> extends LiveData<T> {
        private final Callable<T> compute;
        private final AtomicBoolean invalid = new AtomicBoolean(true);
        private final AtomicBoolean computing = new AtomicBoolean(false);
        private volatile boolean active;
        private boolean registered;
        private final Observer observer;
        private final Runnable refresh = this::refresh;

        TrackingLiveData(String[] tables, Callable<T> compute) {
            this.compute = compute;
            this.observer = new Observer(tables) {
                @Override
                public void onInvalidated(Set<String> changed) {
                    invalid.set(true);
                    if (active) database.b_4.execute(refresh);
                }
            };
        }

        @Override
        protected void onActive() {
            active = true;
            if (!registered) {
                registered = true;
                addWeakObserver(observer);
            }
            database.b_4.execute(refresh);
        }

        @Override
        protected void onInactive() {
            active = false;
        }

        private void refresh() {
            boolean computed;
            do {
                computed = false;
                if (!computing.compareAndSet(false, true)) return;
                try {
                    T value = null;
                    while (invalid.compareAndSet(true, false)) {
                        computed = true;
                        try {
                            value = compute.call();
                        } catch (Exception e) {
                            throw new RuntimeException("Exception while computing database live data.", e);
                        }
                    }
                    if (computed) postValue(value);
                } finally {
                    computing.set(false);
                }
            } while (computed && invalid.get());
        }
    }
}
