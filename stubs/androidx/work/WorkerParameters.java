// Stand-in for androidx.work.WorkerParameters: what a Worker is built with (here only its input Data).
package androidx.work;

import java.util.Collections;

public final class WorkerParameters {
    final Data inputData;

    public WorkerParameters(Data inputData) {
        this.inputData = inputData != null ? inputData : new Data(Collections.emptyMap());
    }
}
