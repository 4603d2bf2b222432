// Stand-in for androidx.work.ListenableWorker: base of a background job, holding its context and input
// Data; Result tells WorkManager how the run ended.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    public abstract static class Result {
        Result() {}

        public static Result success() {
            return new Success();
        }

        static final class Success extends Result {}
    }
}
