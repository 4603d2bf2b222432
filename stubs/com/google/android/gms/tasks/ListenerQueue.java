// Stand-in for the listener queue of a Play services task (an internal class, named here for what it
// does): add(entry) queues an entry; flush runs and removes every queued entry once the task is complete.
package com.google.android.gms.tasks;

import java.util.ArrayDeque;

public final class ListenerQueue {

    /** One queued listener; run is called once, with the completed task. */
    public interface Entry {
        void run(Task task);
    }

    private final ArrayDeque<Entry> queue = new ArrayDeque<>();

    public void add(Entry entry) {
        synchronized (queue) {
            queue.add(entry);
        }
    }

    public void flush(Task task) {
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
