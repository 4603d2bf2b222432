// Stand-in for an AdMob internal (its minified package kept, the real one being unknown): the handler
// that UrlLoadErrorListener completes with the loaded result (null on failure).
package c.e.b.b.a.y.b;

public interface LoadResultHandler {
    void onResult(Object result);
}
