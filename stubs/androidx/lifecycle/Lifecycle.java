// Stand-in for androidx.lifecycle.Lifecycle: the state of an Activity, Fragment or fragment view,
// with observers told of each change. Only what the other stubs use.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;
        public boolean isAtLeast(State other) { return compareTo(other) >= 0; }
    }

    public interface Observer { void onStateChanged(State state); }

    private State state = State.INITIALIZED;
    private final List<Observer> observers = new ArrayList<>();

    public State getCurrentState() { return state; }

    public void addObserver(Observer observer) { observers.add(observer); }

    public void removeObserver(Observer observer) { observers.remove(observer); }

    public void setCurrentState(State newState) {
        if (state == newState || state == State.DESTROYED) return;
        state = newState;
        for (Observer observer : new ArrayList<>(observers)) observer.onStateChanged(newState);
    }
}
