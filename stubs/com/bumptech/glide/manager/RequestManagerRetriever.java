// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever: gives the RequestManager for an
// application Context, an androidx Fragment, a FragmentActivity, an Activity or a framework Fragment
// (fragmentGet). Requests here are not tied to lifecycles, so each gets a manager on the host's Context.
// findActivity finds the Activity behind a Context; findAllFragmentsWithViews and
// findAllSupportFragmentsWithViews map each fragment's root view to its fragment (children included) in
// the scratch maps tempViewToFragment and tempViewToSupportFragment.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class RequestManagerRetriever {
    public final Map<View, Fragment> tempViewToSupportFragment = new HashMap<>();
    public final Map<View, android.app.Fragment> tempViewToFragment = new HashMap<>();

    public RequestManager get(Context context) {
        return new RequestManager(context);
    }

    public RequestManager get(Fragment fragment) {
        return new RequestManager(fragment.getContext());
    }

    public RequestManager get(FragmentActivity activity) {
        return new RequestManager(activity);
    }

    public RequestManager get(Activity activity) {
        return new RequestManager(activity);
    }

    public RequestManager fragmentGet(Activity activity, android.app.FragmentManager fragmentManager, android.app.Fragment parent, boolean isParentVisible) {
        return new RequestManager(activity);
    }

    @SuppressWarnings("deprecation")
    public void findAllFragmentsWithViews(android.app.FragmentManager fragmentManager, Map<View, android.app.Fragment> result) {
        for (android.app.Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
                findAllFragmentsWithViews(fragment.getChildFragmentManager(), result);
            }
        }
    }

    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    public static void findAllSupportFragmentsWithViews(Collection<? extends Fragment> fragments, Map<View, Fragment> result) {
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
                findAllSupportFragmentsWithViews(fragment.getChildFragmentManager().getFragments(), result);
            }
        }
    }
}
