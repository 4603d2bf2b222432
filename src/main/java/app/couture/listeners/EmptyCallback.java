/*
 * Shared callback that ignores the result and list it is handed.
 */
package app.couture.listeners;

import java.util.List;

public final class EmptyCallback implements c.a.a.a.g_2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void g(c.a.a.a.f_2 result, List list) {
    }
}
