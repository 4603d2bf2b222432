// Stand-in for androidx.lifecycle.AndroidViewModel, the real-named twin of b.r.a_2.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends b.r.a_2 {
    public AndroidViewModel(Application application) {
        super(application);
    }
}
