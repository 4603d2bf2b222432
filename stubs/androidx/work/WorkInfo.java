// Stand-in for androidx.work.WorkInfo: the state of one enqueued piece of work, as
// reported by WorkManager through LiveData.
package androidx.work;

public final class WorkInfo {
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED
    }

    private final State state;

    public WorkInfo(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
