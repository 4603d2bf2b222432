// Stand-in for the Play services TaskExecutors (minified c.e.b.b.h.j): a is MAIN_THREAD, which posts
// each runnable to the main Looper.
package c.e.b.b.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private j() {
    }
}
