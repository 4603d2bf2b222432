// Stand-in for the minified ViewModelProvider (b.r.d0): gets or creates a model in its owner's store,
// under the same default key that AdsBaseActivity builds by hand.
package b.r;

import android.app.Application;

import androidx.lifecycle.ViewModelStoreOwner;

public class d0 {
    public interface b_2 {
        <T extends c0> T a(Class<T> cls);
    }

    public static abstract class c_2 implements b_2 {
        public abstract <T extends c0> T c(String key, Class<T> cls);

        @Override
        public <T extends c0> T a(Class<T> cls) {
            throw new UnsupportedOperationException("a keyed factory needs a key");
        }
    }

    public static class e_2 {
        public void b(c0 model) {}
    }

    /** Builds models through their (Application) constructor, or a no-argument one. */
    public static class AndroidFactory implements b_2 {
        private final Application application;

        public AndroidFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends c0> T a(Class<T> cls) {
            try {
                if (a_2.class.isAssignableFrom(cls)) return cls.getConstructor(Application.class).newInstance(application);
                return cls.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot make a " + cls.getSimpleName(), e);
            }
        }
    }

    private final e0 store;
    private final b_2 factory;

    public d0(ViewModelStoreOwner owner) {
        this(owner.o(), new AndroidFactory(applicationOf(owner)));
    }

    public d0(e0 store, b_2 factory) {
        this.store = store;
        this.factory = factory;
    }

    private static Application applicationOf(Object owner) {
        if (owner instanceof android.app.Activity) return ((android.app.Activity) owner).getApplication();
        if (owner instanceof HasApplication) return ((HasApplication) owner).application();
        return null;
    }

    /** Owners that are not Activities (fragments) say which Application they belong to. */
    public interface HasApplication {
        Application application();
    }

    public <T extends c0> T a(Class<T> cls) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + cls.getCanonicalName();
        c0 model = store.a.get(key);
        if (cls.isInstance(model)) {
            if (factory instanceof e_2) ((e_2) factory).b(model);
            return cls.cast(model);
        }
        T created = factory instanceof c_2 ? ((c_2) factory).c(key, cls) : factory.a(cls);
        c0 previous = store.a.put(key, created);
        if (previous != null) previous.a();
        return created;
    }
}
