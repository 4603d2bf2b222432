// Stand-in for androidx.lifecycle.ViewModelProvider: gets or creates a model in its owner's store,
// under the same default key that AdsBaseActivity builds by hand.
package androidx.lifecycle;

import android.app.Application;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> cls);
    }

    public static abstract class KeyedFactory implements Factory {
        public abstract <T extends ViewModel> T create(String key, Class<T> cls);

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            throw new UnsupportedOperationException("a keyed factory needs a key");
        }
    }

    public static class OnRequeryFactory {
        public void onRequery(ViewModel model) {}
    }

    /** Builds models through their (Application) constructor, or a no-argument one. */
    public static class AndroidViewModelFactory implements Factory {
        private final Application application;

        public AndroidViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> cls) {
            try {
                if (AndroidViewModel.class.isAssignableFrom(cls)) return cls.getConstructor(Application.class).newInstance(application);
                return cls.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot make a " + cls.getSimpleName(), e);
            }
        }
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner.getViewModelStore(), new AndroidViewModelFactory(applicationOf(owner)));
    }

    public ViewModelProvider(ViewModelStore store, Factory factory) {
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

    public <T extends ViewModel> T get(Class<T> cls) {
        // For a local or anonymous class, getCanonicalName() is null, so the key ends in "null"
        // here, where AndroidX throws IllegalArgumentException.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + cls.getCanonicalName();
        ViewModel model = store.mMap.get(key);
        if (cls.isInstance(model)) {
            if (factory instanceof OnRequeryFactory) ((OnRequeryFactory) factory).onRequery(model);
            return cls.cast(model);
        }
        T created = factory instanceof KeyedFactory ? ((KeyedFactory) factory).create(key, cls) : factory.create(cls);
        ViewModel previous = store.mMap.put(key, created);
        if (previous != null) previous.onCleared();
        return created;
    }
}
