/*
 * Sets up a two-tab ViewPager2 whose pages come from ListPagerAdapter and whose tab labels come
 * from the titles array. It then obtains an AccountViewModel and registers itself as the static
 * status callback. The save button opens a yes/no dialog, and only "yes" runs
 * ConfirmClickListener. Results come back through onResult, which hides the loading dialog on
 * every call.
 */
package com.galdedex.couture.activity.configurations;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.ListPagerAdapter;
import app.configuration.tasks.ConfirmClickListener;
import app.viewmodel.AccountViewModel;
import app.viewmodel.ResultCallback;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.dialog.LoadingFragment;
import com.galdedex.couture.fragments.simples.InfosComplementaireFragment;
import com.galdedex.couture.fragments.simples.ModeleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * New shop account: the shop and admin form on one page, the default measurement model on the
 * other. Saving asks for confirmation, then ConfirmClickListener checks and saves the account.
 */
public class ConfigurationActivity extends AppCompatActivity implements ResultCallback {
    public InfosComplementaireFragment infosFragment;
    public ModeleFragment modeleFragment;
    public AccountViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration);
        ViewPager2 viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new ListPagerAdapter(this));
        // Tabs are labelled by position, so position 0 shows boutique and 1 shows modele; an
        // adapter page beyond index 1 would throw ArrayIndexOutOfBoundsException here.
        int[] titles = {R.string.boutique, R.string.modele};
        new TabLayoutMediator(findViewById(R.id.tabLayout), viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(getString(titles[position]));
            }
        }).attach();
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        // status is static and set by class name, so this activity becomes the receiver of
        // AccountViewModel results.
        AccountViewModel.status = this;
        // The negative button has a null listener, which only dismisses the dialog.
        findViewById(R.id.btnEnregistrer).setOnClickListener(view -> new AlertDialog.Builder(this)
                .setTitle(R.string.confirmerIntention)
                .setMessage(R.string.msgConfirmerCompte)
                .setPositiveButton(android.R.string.yes, new ConfirmClickListener(this))
                .setNegativeButton(android.R.string.no, null)
                .show());
    }

    /**
     * 25: the admin, the shop and the model are saved.
     */
    @Override
    public void onResult(int result, Object... params) {
        LoadingFragment.hide();
        // Any other result code leaves the activity open after the loading dialog is hidden.
        if (result == 25) {
            // RESULT_OK is set before finish so the calling activity receives it.
            setResult(RESULT_OK);
            finish();
        }
    }
}
