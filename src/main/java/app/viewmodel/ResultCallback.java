/*
 * Receives an integer result code plus optional extra values from work.
 */
package app.viewmodel;

public interface ResultCallback {
    void onResult(int result, Object... params);
}
