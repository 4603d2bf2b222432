// Stand-in for androidx.work.WorkInfo (minified b.g0.s): the state of one enqueued piece of work, as
// reported by WorkManager through LiveData.
package b.g0;

import java.util.UUID;

public final class s {
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED;
        }
    }

    private final UUID id;
    private final State state;

    public s(UUID id, State state) {
        this.id = id;
        this.state = state;
    }

    public UUID getId() {
        return id;
    }

    public State getState() {
        return state;
    }

    @Override
    public String toString() {
        return "WorkInfo{" + id + ", " + state + "}";
    }
}
