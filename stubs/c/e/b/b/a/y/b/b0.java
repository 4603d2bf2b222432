// Stand-in for an AdMob internal (minified c.e.b.b.a.y.b.b0): the handler the first-commit file a0.java
// completes with the loaded result (null on failure).
package c.e.b.b.a.y.b;

public interface b0 {
    void a(Object result);
}
