// Stand-in for the minified AndroidViewModel (b.r.a_2): a ViewModel that holds the Application (c_4).
package b.r;

import android.app.Application;

public class a_2 extends c0 {
    public Application c_4;

    public a_2(Application application) {
        this.c_4 = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) c_4;
    }
}
