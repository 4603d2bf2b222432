// Stand-in for androidx.work.WorkManager, kept minimal: builds a Worker class with its input Data, runs
// doWork() on a background thread (once, or again every interval) and reports each state change as a
// WorkInfo through LiveData. Nothing is persisted across process restarts.
package androidx.work;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WorkManager {
    private static WorkManager instance;
    private final Context appContext;
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "WorkManager-worker");
        t.setDaemon(true);
        return t;
    });

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new WorkManager(app != null ? app : context);
        }
        return instance;
    }

    /** Test hook: the work under way is interrupted, the planned runs dropped, and the next call gets a new instance. */
    public static synchronized void resetStandIn() {
        if (instance != null) instance.executor.shutdownNow();
        instance = null;
    }

    /** Runs the worker once; states go ENQUEUED, RUNNING, then SUCCEEDED or FAILED. */
    public LiveData<WorkInfo> enqueue(Class<? extends Worker> workerClass, Data input) {
        MutableLiveData<WorkInfo> info = new MutableLiveData<>(new WorkInfo(WorkInfo.State.ENQUEUED));
        executor.execute(() -> info.postValue(new WorkInfo(runOnce(workerClass, input, info))));
        return info;
    }

    /** Runs the worker now and then every intervalMillis; after each run the state is ENQUEUED again. */
    public LiveData<WorkInfo> enqueuePeriodic(Class<? extends Worker> workerClass, Data input, long intervalMillis) {
        MutableLiveData<WorkInfo> info = new MutableLiveData<>(new WorkInfo(WorkInfo.State.ENQUEUED));
        executor.scheduleWithFixedDelay(() -> {
            runOnce(workerClass, input, info);
            info.postValue(new WorkInfo(WorkInfo.State.ENQUEUED));
        }, 0, intervalMillis, TimeUnit.MILLISECONDS);
        return info;
    }

    private WorkInfo.State runOnce(Class<? extends Worker> workerClass, Data input, MutableLiveData<WorkInfo> info) {
        info.postValue(new WorkInfo(WorkInfo.State.RUNNING));
        try {
            Worker worker = workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, new WorkerParameters(input));
            ListenableWorker.Result result = worker.doWork();
            return result instanceof ListenableWorker.Result.Success ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
        } catch (Throwable e) {
            e.printStackTrace();
            return WorkInfo.State.FAILED;
        }
    }
}
