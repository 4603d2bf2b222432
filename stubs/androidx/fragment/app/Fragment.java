// Stand-in for androidx.fragment.app.Fragment: a piece of screen that a FragmentManager attaches to its
// activity, creates, gives a view (put into its container), starts, resumes, and later takes down again.
package androidx.fragment.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner, ViewModelProvider.HasApplication,
        View.OnCreateContextMenuListener {
    static final int INITIALIZING = 0;
    static final int ATTACHED = 1;
    static final int CREATED = 2;
    static final int VIEW_CREATED = 3;
    static final int STARTED = 4;
    static final int RESUMED = 5;

    /** The arguments (getArguments()). */
    public Bundle mArguments;
    /** The inflater performGetLayoutInflater made for the current view; null before. */
    public LayoutInflater mLayoutInflater;
    /** isDetached(): this stand-in never detaches a fragment, so it stays false. */
    public boolean mDetached;

    int state = INITIALIZING;
    FragmentManager manager;
    FragmentActivity host;
    FragmentManager childManager;
    int containerId;
    String tag;
    /** A container given by the layout (FragmentContainerView with android:name); else found by id. */
    ViewGroup fixedContainer;
    View view;
    Bundle savedState;
    private Lifecycle lifecycle = new Lifecycle();
    private ViewOwner viewOwner;
    private final ViewModelStore store = new ViewModelStore();

    public Fragment() {
    }

    /** The lifecycle owner of the fragment's view: from onCreateView to onDestroyView. */
    private static final class ViewOwner implements LifecycleOwner {
        final Lifecycle lifecycle = new Lifecycle();

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** This fragment's models, cleared when it is destroyed for good. */
    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }

    @Override
    public Application application() {
        return host == null ? null : host.getApplication();
    }

    // ---- arguments, identity, view

    public final Bundle getArguments() {
        return mArguments;
    }

    /**
     * No check here. The library throws IllegalStateException when the fragment is already added
     * and its state has been saved.
     */
    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final String getTag() {
        return tag;
    }

    public View getView() {
        return view;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        return require(viewOwner, "view");
    }

    // ---- host, context, managers

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final FragmentActivity requireActivity() {
        return require(getActivity(), "activity");
    }

    public final Context requireContext() {
        return require(getContext(), "context");
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    /** The fragment whose child manager holds this one; null when an activity's manager does. */
    public final Fragment getParentFragment() {
        return manager == null ? null : manager.parent;
    }

    public final FragmentManager getParentFragmentManager() {
        return require(manager, "fragment manager");
    }

    public final FragmentManager getChildFragmentManager() {
        require(host, "activity");
        if (childManager == null) {
            childManager = new FragmentManager(null, this);
        }
        return childManager;
    }

    /** getLayoutInflater's work: makes the view's inflater and keeps it in mLayoutInflater. */
    public LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        mLayoutInflater = LayoutInflater.from(requireContext());
        return mLayoutInflater;
    }

    // ---- activities, results, permissions, context menus

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireActivity().requestPermissionsFromFragment(this, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return host != null && host.shouldShowRequestPermissionRationale(permission);
    }

    public void registerForContextMenu(View view) {
        view.setOnCreateContextMenuListener(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        requireActivity().onCreateContextMenu(menu, v, menuInfo);
    }

    public boolean onContextItemSelected(MenuItem item) {
        return false;
    }

    /** value, which this fragment has only while it is attached (or, for its view owner, has a view). */
    private <T> T require(T value, String what) {
        if (value == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " has no " + what + " now");
        }
        return value;
    }

    // ---- lifecycle hooks

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    // ---- steps driven by the FragmentManager (one state at a time)

    void performAttach(FragmentManager fragmentManager, FragmentActivity activity) {
        manager = fragmentManager;
        host = activity;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycle = new Lifecycle();
        }
        // Only onAttach(Context) runs. The library's older onAttach(Activity) hook does not exist
        // in this stub.
        onAttach(activity);
        state = ATTACHED;
    }

    void performCreate() {
        onCreate(savedState);
        state = CREATED;
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        dispatchChild(CREATED);
    }

    void performCreateView(ViewGroup container) {
        LayoutInflater inflater = performGetLayoutInflater(savedState);
        viewOwner = new ViewOwner();
        View created = onCreateView(inflater, container, savedState);
        view = created;
        if (created == null) {
            viewOwner = null;
        } else {
            if (container != null && created.getParent() != container) {
                container.addView(created);
            }
            onViewCreated(created, savedState);
        }
        // onViewStateRestored, which the library calls after this step, has no counterpart here.
        onActivityCreated(savedState);
        savedState = null;
        state = VIEW_CREATED;
        if (viewOwner != null) viewOwner.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        dispatchChild(VIEW_CREATED);
    }

    void performStart() {
        onStart();
        state = STARTED;
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        if (viewOwner != null) viewOwner.lifecycle.setCurrentState(Lifecycle.State.STARTED);
        dispatchChild(STARTED);
    }

    void performResume() {
        onResume();
        state = RESUMED;
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        if (viewOwner != null) viewOwner.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        dispatchChild(RESUMED);
    }

    void performPause() {
        dispatchChild(STARTED);
        if (viewOwner != null) viewOwner.lifecycle.setCurrentState(Lifecycle.State.STARTED);
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        state = STARTED;
        onPause();
    }

    void performStop() {
        dispatchChild(VIEW_CREATED);
        if (viewOwner != null) viewOwner.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        state = VIEW_CREATED;
        onStop();
    }

    void performDestroyView() {
        dispatchChild(CREATED);
        if (viewOwner != null) viewOwner.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        state = CREATED;
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        viewOwner = null;
    }

    void performDestroy() {
        dispatchChild(INITIALIZING);
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        state = ATTACHED;
        onDestroy();
        if (host == null || !host.isChangingConfigurations()) {
            store.clear();
        }
    }

    /**
     * No onDetach() hook exists or runs here, unlike the library, which calls it while detaching.
     */
    void performDetach() {
        state = INITIALIZING;
        host = null;
        manager = null;
        childManager = null;
    }

    boolean performContextItemSelected(MenuItem item) {
        if (onContextItemSelected(item)) return true;
        return childManager != null && childManager.dispatchContextItemSelected(item);
    }

    private void dispatchChild(int newState) {
        if (childManager != null) childManager.dispatch(newState);
    }
}
