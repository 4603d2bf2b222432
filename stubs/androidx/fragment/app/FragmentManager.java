// Stand-in for androidx.fragment.app.FragmentManager: keeps the fragments added to an activity (or to a
// parent fragment), runs transactions at once, puts each fragment's view into its container view (found
// by id in the activity's views, the parent fragment's view or another fragment's view) and moves every
// fragment to the host's state, one step at a time.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    int state;
    /** Saved states of the fragments of a destroyed instance, given back to the same slot when re-added. */
    private Bundle pendingStates;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
        this.state = parent == null ? Fragment.INITIALIZING : parent.state;
    }

    private FragmentActivity host() {
        return parent == null ? activity : parent.host;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (fragment.containerId == id) return fragment;
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    // ---- transactions

    void execute(List<FragmentTransaction.Op> ops) {
        // Operations run at once, in list order, so a fragment is already attached when commit()
        // returns; AndroidX's commit() only schedules the transaction on the main thread
        // (commitNow() runs it at once).
        for (FragmentTransaction.Op op : ops) {
            switch (op.cmd) {
                case FragmentTransaction.OP_REMOVE:
                    remove(op.fragment);
                    break;
                case FragmentTransaction.OP_REPLACE:
                    for (Fragment old : new ArrayList<>(added)) {
                        if (old.containerId == op.containerId && old != op.fragment) remove(old);
                    }
                    add(op.fragment, op.containerId, op.tag);
                    break;
                default:
                    add(op.fragment, op.containerId, op.tag);
            }
        }
    }

    private void add(Fragment fragment, int containerId, String tag) {
        fragment.containerId = containerId;
        if (tag != null) fragment.tag = tag;
        if (pendingStates != null && pendingStates.containsKey(slot(fragment))) {
            fragment.savedState = pendingStates.getBundle(slot(fragment));
            pendingStates.remove(slot(fragment));
        }
        fragment.manager = this;
        added.add(fragment);
        moveToState(fragment, state);
    }

    private void remove(Fragment fragment) {
        if (added.remove(fragment)) {
            moveToState(fragment, Fragment.INITIALIZING);
            fragment.manager = null;
        }
    }

    /** A fragment named by android:name in a FragmentContainerView: created and added into that view. */
    void addFromLayout(ViewGroup container, String className, String tag) {
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(className, true, container.getContext().getClassLoader())
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make the fragment " + className, e);
        }
        fragment.fixedContainer = container;
        add(fragment, container.getId(), tag);
    }

    // ---- states

    /** Moves the host to newState and every fragment with it (up: all fragments step by step). */
    void dispatch(int newState) {
        if (newState > state) {
            while (state < newState) {
                state++;
                for (Fragment fragment : new ArrayList<>(added)) moveToState(fragment, state);
            }
        } else if (newState < state) {
            state = newState;
            ArrayList<Fragment> snapshot = new ArrayList<>(added);
            for (int i = snapshot.size() - 1; i >= 0; i--) moveToState(snapshot.get(i), newState);
            if (newState == Fragment.INITIALIZING) {
                for (Fragment fragment : snapshot) fragment.manager = null;
                added.clear();
            }
        }
    }

    private void moveToState(Fragment fragment, int target) {
        target = added.contains(fragment) ? Math.min(target, state) : Fragment.INITIALIZING;
        while (fragment.state < target && added.contains(fragment)) {
            switch (fragment.state) {
                case Fragment.INITIALIZING:
                    fragment.performAttach(this, host());
                    break;
                case Fragment.ATTACHED:
                    fragment.performCreate();
                    break;
                case Fragment.CREATED:
                    fragment.performCreateView(containerOf(fragment));
                    break;
                case Fragment.VIEW_CREATED:
                    fragment.performStart();
                    break;
                default:
                    fragment.performResume();
            }
        }
        while (fragment.state > target) {
            switch (fragment.state) {
                case Fragment.RESUMED:
                    fragment.performPause();
                    break;
                case Fragment.STARTED:
                    fragment.performStop();
                    break;
                case Fragment.VIEW_CREATED:
                    fragment.performDestroyView();
                    break;
                case Fragment.CREATED:
                    fragment.performDestroy();
                    break;
                default:
                    fragment.performDetach();
            }
        }
    }

    private ViewGroup containerOf(Fragment fragment) {
        if (fragment.fixedContainer != null) return fragment.fixedContainer;
        int id = fragment.containerId;
        if (id == 0) return null;
        View found = null;
        if (parent != null) {
            if (parent.view != null) found = parent.view.findViewById(id);
        } else if (activity.getWindow() != null) {
            found = activity.findViewById(id);
        }
        for (int i = 0; found == null && i < added.size(); i++) {
            View other = added.get(i).view;
            if (other != null) found = other.findViewById(id);
        }
        if (!(found instanceof ViewGroup)) {
            throw new IllegalArgumentException("no container view for " + fragment.getClass().getSimpleName());
        }
        return (ViewGroup) found;
    }

    boolean dispatchContextItemSelected(MenuItem item) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.state >= Fragment.CREATED && fragment.performContextItemSelected(item)) return true;
        }
        return false;
    }

    // ---- saved state: each fragment's onSaveInstanceState bundle, by class, container and tag

    Bundle saveState() {
        Bundle states = new Bundle();
        for (Fragment fragment : added) {
            Bundle out = new Bundle();
            fragment.onSaveInstanceState(out);
            states.putBundle(slot(fragment), out);
        }
        return states;
    }

    void restoreState(Bundle states) {
        // AndroidX re-creates the saved fragments itself on restore; this stub only keeps their
        // bundles until a fragment with the same class, container and tag is added again, and a
        // fragment that is never re-added loses its state.
        pendingStates = states;
    }

    /** Ids made by View.generateViewId (pager pages) change from one instance to the next: left out. */
    private static String slot(Fragment fragment) {
        int id = (fragment.containerId & 0xff000000) != 0 ? fragment.containerId : 0;
        return fragment.getClass().getName() + ":" + id + ":" + fragment.tag;
    }
}
