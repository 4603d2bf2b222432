// Stand-in for androidx.work.Worker: a ListenableWorker whose work is one blocking doWork() call, run by
// WorkManager on a background thread.
package androidx.work;

import android.content.Context;

public abstract class Worker extends ListenableWorker {
    public Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public abstract Result doWork();
}
