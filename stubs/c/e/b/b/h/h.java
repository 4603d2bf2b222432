// Stand-in for the Play services Task (minified c.e.b.b.h.h): a result or an exception that
// arrives later, with listeners. Every task handed out is an h0, which holds the implementation.
package c.e.b.b.h;

import java.util.concurrent.Executor;

public abstract class h<T> {

    /** addOnSuccessListener(Executor, listener); a real-named OnSuccessListener is also an f_2. */
    public abstract h<T> h(Executor executor, f_2 listener);

    /** addOnCompleteListener(listener): runs on the main thread. */
    public abstract h<T> c(d_2 listener);

    /** continueWith(Executor, Continuation): the next task holds what the continuation returns. */
    public abstract <R> h<R> j(Executor executor, b_2 continuation);

    /** continueWithTask(Continuation): the continuation runs on the main thread and returns the next task. */
    public abstract <R> h<R> continueWithTask(b_2 continuation);

    /** isSuccessful. */
    public abstract boolean q();

    /** getResult: throws if the task has failed. */
    public abstract T n();

    public abstract Exception getException();
}
