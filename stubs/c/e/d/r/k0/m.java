// Stand-in for the Firestore Executors helper (minified c.e.d.r.k0.m): b runs each command at once
// on the calling thread.
package c.e.d.r.k0;

import java.util.concurrent.Executor;

public final class m {
    public static final Executor b = Runnable::run;

    private m() {
    }
}
