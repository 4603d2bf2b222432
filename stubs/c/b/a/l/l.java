// Stand-in for Glide's RequestManagerRetriever (minified c.b.a.l.l): gives the RequestManager for an
// application Context (f), an androidx Fragment (g), a FragmentActivity (h), an Activity (e) or a
// framework Fragment (d). Requests here are not tied to lifecycles, so each gets a manager on the host's
// Context. a() finds the Activity behind a Context; b()/c() map each fragment's root view to its
// fragment (children included) in the scratch maps i and h.
package c.b.a.l;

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

public final class l {
    public final Map<View, Fragment> h = new HashMap<>();
    public final Map<View, android.app.Fragment> i = new HashMap<>();

    public c.b.a.g_2 f(Context context) {
        return new RequestManager(context);
    }

    public c.b.a.g_2 g(Fragment fragment) {
        return new RequestManager(fragment.getContext());
    }

    public c.b.a.g_2 h(FragmentActivity activity) {
        return new RequestManager(activity);
    }

    public c.b.a.g_2 e(Activity activity) {
        return new RequestManager(activity);
    }

    public c.b.a.g_2 d(Activity activity, android.app.FragmentManager fragmentManager, android.app.Fragment parent, boolean isParentVisible) {
        return new RequestManager(activity);
    }

    @SuppressWarnings("deprecation")
    public void b(android.app.FragmentManager fragmentManager, Map<View, android.app.Fragment> result) {
        for (android.app.Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
                b(fragment.getChildFragmentManager(), result);
            }
        }
    }

    public static Activity a(Context context) {
        while (context != null) {
            if (context instanceof Activity) return (Activity) context;
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    public static void c(Collection<? extends Fragment> fragments, Map<View, Fragment> result) {
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
                c(fragment.getChildFragmentManager().getFragments(), result);
            }
        }
    }
}
