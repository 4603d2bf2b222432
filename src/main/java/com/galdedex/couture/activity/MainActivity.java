package com.galdedex.couture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.adapters.MainPagerAdapter;
import app.couture.listeners.AdsBaseActivity;
import app.couture.listeners.EtsDocumentListener;
import app.couture.listeners.MainDataObserver;
import app.couture.listeners.OneSyncObserver;
import app.couture.listeners.PeriodicSyncObserver;
import app.couture.listeners.OpenClientFormClickListener;
import app.couture.listeners.StringArrayHolder;
import app.phone.format.Converters;
import app.util.AppUtils;
import com.google.android.gms.tasks.TaskExecutors;
import ui.binding.MainScreenBinding;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.listes.ListCdeFragment;
import com.galdedex.couture.fragments.listes.ListCustomersFragment;
import com.galdedex.couture.helpers.SyncData;
import com.galdedex.couture.models.Billing;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;

/**
 * Home: the menu, all orders and the clients in three tabs, with their counts as badges, the shop
 * name as title, and a drawer whose admin item only an ADMIN sees.
 */
public class MainActivity extends AdsBaseActivity implements ListCdeFragment.InteractionListeCdeFragment,
        ListCustomersFragment.InteractionListCustomersFragment {
    public MainScreenBinding binding;
    /**
     * The order list whose selected order is deleted once the login (code 30) succeeds.
     */
    public ListCdeFragment loginRequester;
    public boolean periodicSync;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adsEnabled = true;
        setContentView(R.layout.activity_main);
        binding = new MainScreenBinding(findViewById(R.id.drawerLayout), findViewById(R.id.appBarLayout), findViewById(R.id.fab),
                findViewById(R.id.drawerLayout), findViewById(R.id.toolbar), findViewById(R.id.navigationView),
                findViewById(R.id.tabLayout), findViewById(R.id.viewPager));
        binding.viewPager.setAdapter(new MainPagerAdapter(this));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new StringArrayHolder(getResources().getStringArray(R.array.ongletsAccueil))).attach();
        binding.fab.setOnClickListener(new OpenClientFormClickListener(this));
        binding.navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        viewModel.getData().observe(this, new MainDataObserver(this));
    }

    /**
     * Fetches the shop's document from the cloud into the local table.
     */
    public void loadEts(String idEts, boolean refresh) {
        Converters.getEtsRef().document(idEts).get().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new EtsDocumentListener(this));
    }

    public void setBadgeCount(BadgeDrawable badge, int count) {
        badge.setNumber(count);
        badge.setVisible(count > 0);
    }

    /**
     * Makes the tab pages again, as each one reads the shop just loaded when its view is made.
     */
    public void refreshViews() {
        binding.viewPager.setAdapter(new MainPagerAdapter(this));
    }

    /**
     * Syncs the shop with the cloud now and then every fifteen minutes. A run uploads as many
     * clients as the subscription's capacity allows, and none without a valid subscription.
     */
    public void updateState() {
        Billing billing = AppUtils.currentEts.getBilling();
        HashMap<String, Object> input = new HashMap<>();
        input.put("ets", AppUtils.currentEts.getId());
        input.put("billing", billing != null && billing.validPeriod() ? billing.getCapacity() : 0);
        WorkManager workManager = WorkManager.getInstance(this);
        workManager.enqueue(SyncData.class, new Data(input)).observe(this, new OneSyncObserver(this));
        if (!periodicSync) {
            periodicSync = true;
            workManager.enqueuePeriodic(SyncData.class, new Data(input), 15 * 60 * 1000L).observe(this, new PeriodicSyncObserver(this));
        }
    }

    /**
     * Tells the user how a sync run ended.
     */
    public void handleSyncInfo(WorkInfo info, String tag) {
        if (info.getState() == WorkInfo.State.SUCCEEDED || info.getState() == WorkInfo.State.FAILED) {
            Snackbar snackbar = createSnackbar(binding.viewPager);
            snackbar.setText(info.getState() == WorkInfo.State.SUCCEEDED ? R.string.syncTerminee : R.string.syncEchouee);
            snackbar.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button opens and closes the drawer
            binding.navigationView.setVisibility(binding.navigationView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the screen of the drawer's item, and closes the drawer.
     */
    public boolean onDrawerItemSelected(MenuItem item) {
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.monCompte:
                screen = EditUserInfosActivity.class;
                break;
            case R.id.parametres:
                screen = SettingsActivity.class;
                break;
            case R.id.infosBoutique:
                screen = EtsInfosActivity.class;
                break;
            case R.id.abonnementCarte:
                screen = CardPaymentActivity.class;
                break;
            case R.id.abonnementMomo:
                screen = MomoActivity.class;
                break;
            default:
                return false;
        }
        binding.navigationView.setVisibility(View.GONE);
        startActivity(new Intent(this, screen));
        return true;
    }

    /**
     * A row's menu choice goes to the list of the tab on screen, which built that menu.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return getSupportFragmentManager().findFragmentByTag("f" + binding.viewPager.getCurrentItem()).onContextItemSelected(item);
    }

    @Override
    public void onCdeCount(int count) {
        setBadgeCount(com.google.android.material.tabs.TabLayout.TabView.getOrCreateBadge(binding.tabLayout.getTabAt(1).view), count);
    }

    @Override
    public void onCustomerCount(int count) {
        setBadgeCount(com.google.android.material.tabs.TabLayout.TabView.getOrCreateBadge(binding.tabLayout.getTabAt(2).view), count);
    }

    @Override
    public void onLoginRequested(ListCdeFragment listCdeFragment) {
        loginRequester = listCdeFragment;
    }

    @Override
    public void onAction(int action) {
    }

    @Override
    public void onListAttached(ListCdeFragment listCdeFragment) {
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 30 && loginRequester != null) {
            loginRequester.viewModel.deleteCde(loginRequester.adapter.selectedCde.getIdCde());
        } else if (requestCode == 2) {
            startActivity(new Intent(this, UsersActivity.class));
        } else if (requestCode == 4) {
            startActivity(new Intent(this, JournalActivity.class));
        } else if (requestCode == 5) {
            // Another user logged in: the home opens again for that user
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
