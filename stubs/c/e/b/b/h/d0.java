// Stand-in for the Play services task listener queue (minified c.e.b.b.h.d0): b(entry) queues an
// entry; flush runs and removes every queued entry once the task is complete.
package c.e.b.b.h;

import java.util.ArrayDeque;

public final class d0 {

    /** One queued listener; run is called once, with the completed task. */
    public interface Entry {
        void run(h task);
    }

    private final ArrayDeque<Entry> queue = new ArrayDeque<>();

    public void b(Entry entry) {
        synchronized (queue) {
            queue.add(entry);
        }
    }

    public void flush(h task) {
        while (true) {
            Entry next;
            synchronized (queue) {
                next = queue.poll();
            }
            if (next == null) {
                return;
            }
            next.run(task);
        }
    }
}
