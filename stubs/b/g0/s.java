// Stand-in for androidx.work.WorkInfo (minified b.g0.s): the state of one enqueued piece of work, as
// reported by WorkManager through LiveData.
package b.g0;

public final class s {
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED
    }

    private final State state;

    public s(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
