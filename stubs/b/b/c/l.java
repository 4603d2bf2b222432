// Stand-in for the minified AppCompatActivity (b.b.c.l): a FragmentActivity (b.b.c.l -> b.o.b.o ->
// FragmentActivity -> Activity) whose action bar is the framework one, wrapped as b.b.c.a_2.
// z() = getSupportActionBar (null when the theme gives no action bar).
package b.b.c;

public class l extends b.o.b.o {
    private a_2 actionBar;

    /** getSupportActionBar. */
    public a_2 z() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (actionBar == null || actionBar.bar != bar) actionBar = new a_2(bar);
        return actionBar;
    }
}
