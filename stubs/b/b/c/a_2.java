// Stand-in for the minified ActionBar (b.b.c.a_2): wraps the activity's framework ActionBar.
// m(boolean) = setDisplayHomeAsUpEnabled.
package b.b.c;

import android.app.ActionBar;

public class a_2 {
    final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
