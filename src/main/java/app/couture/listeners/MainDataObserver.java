/*
 * Observer for the main screen's data map. It caches the Ets in AppUtils.currentEts and shows the
 * admin menu item only for admin profiles. It then loads the user's establishment, saves its id to
 * etsId.txt and sets badges on tabs 1 and 2. Finally it refreshes the activity and sets its title.
 */
package app.couture.listeners;

import com.google.android.material.tabs.TabLayout;
import com.galdedex.couture.R;
import com.galdedex.couture.activity.MainActivity;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.User;

import app.phone.format.Converters;
import app.util.AppUtils;

import java.util.HashMap;

import androidx.lifecycle.Observer;

public final class MainDataObserver implements Observer {
    public final MainActivity activity;

    public MainDataObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        MainActivity activity = this.activity;
        HashMap data = (HashMap) value;

        // The map is read by the keys users, ets, cdes and clients. The users entry must be
        // present, because its profile is read below.
        User user = (User) data.get("users");
        AppUtils.currentEts = (Ets) data.get("ets");

        // The comparison ignores case, so admin or Admin also shows the item.
        boolean admin = user.getProfile().equalsIgnoreCase("ADMIN");
        activity.binding.navigationView.getMenu().findItem(R.id.admin).setVisible(admin);

        activity.loadEts(user.getIdEts(), false);
        Converters.writeFile(activity, "etsId.txt", user.getIdEts());

        // Tab 1 gets the cdes count and tab 2 the clients count; both tabs must exist, since their
        // views are read directly.
        activity.setBadgeCount(TabLayout.TabView.getOrCreateBadge(activity.binding.tabLayout.getTabAt(1).view), (Integer) data.get("cdes"));
        activity.setBadgeCount(TabLayout.TabView.getOrCreateBadge(activity.binding.tabLayout.getTabAt(2).view), (Integer) data.get("clients"));

        activity.refreshViews();
        activity.updateState();

        Ets ets = AppUtils.currentEts;
        // When the data carries no Ets, the app name is used as the title.
        if (ets == null)
            activity.setTitle(R.string.app_name);
        else
            activity.setTitle(ets.getRaisonSociale());
    }
}
