// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity whose action bar is the
// framework one, wrapped as an ActionBar. getSupportActionBar() is null when the theme gives no action bar.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar actionBar;

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (actionBar == null || actionBar.bar != bar) actionBar = new ActionBar(bar);
        return actionBar;
    }
}
