// Stand-in for the minified ViewModel (b.r.c0); a() is onCleared, called when its store is cleared.
package b.r;

public abstract class c0 {
    public void a() {}
}
