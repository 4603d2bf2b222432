/*
 * Builds the main menu as a grid of eight image buttons plus an ad banner, all wrapped in an
 * ImageButtonGridBinding. Each button gets its own MainMenuClickListener bound to this fragment.
 * onViewCreated then reads the shared AppUtils.currentEts field. Only when an establishment is set
 * and its billing period is not valid does it show the banner and request an ad. That step relies
 * on the binding stored by onCreateView for the same view.
 */
package com.galdedex.couture.fragments.simples;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import ui.binding.ImageButtonGridBinding;
import app.couture.fragments.listeners.MainMenuClickListener;
import app.util.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galdedex.couture.R;
import com.galdedex.couture.models.Ets;

public class MainMenuFragment extends Fragment {
    public static final int defaultFlag = 0;
    public ImageButtonGridBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters; attachToRoot is false because the
        // fragment manager adds the returned view itself.
        View root = inflater.inflate(R.layout.fragment_main_menu, container, false);
        AdView adView = findRequiredView(root, R.id.adView);
        AppCompatImageButton btnAjouterClient = findRequiredView(root, R.id.btnAjouterClient);
        AppCompatImageButton btnApropos = findRequiredView(root, R.id.btnApropos);
        AppCompatImageButton btnGestionOuvriers = findRequiredView(root, R.id.btnGestionOuvriers);
        AppCompatImageButton btnJournalOpe = findRequiredView(root, R.id.btnJournalOpe);
        AppCompatImageButton btnModeleMesure = findRequiredView(root, R.id.btnModeleMesure);
        AppCompatImageButton btnNoterApp = findRequiredView(root, R.id.btnNoterApp);
        AppCompatImageButton btnSeConnecter = findRequiredView(root, R.id.btnSeConnecter);
        AppCompatImageButton btnSuivezNousFacebook = findRequiredView(root, R.id.btnSuivezNousFacebook);

        // The layout root must be a ScrollView for this cast to succeed.
        binding = new ImageButtonGridBinding((ScrollView) root, adView, btnAjouterClient, btnApropos,
                btnGestionOuvriers, btnJournalOpe, btnModeleMesure, btnNoterApp, btnSeConnecter,
                btnSuivezNousFacebook);

        // This button is wired through the local variable and the others through the binding
        // fields; both refer to the same view objects found above.
        btnAjouterClient.setOnClickListener(new MainMenuClickListener(this));
        binding.btnApropos.setOnClickListener(new MainMenuClickListener(this));
        binding.btnGestionOuvriers.setOnClickListener(new MainMenuClickListener(this));
        binding.btnJournalOpe.setOnClickListener(new MainMenuClickListener(this));
        binding.btnModeleMesure.setOnClickListener(new MainMenuClickListener(this));
        binding.btnNoterApp.setOnClickListener(new MainMenuClickListener(this));
        binding.btnSeConnecter.setOnClickListener(new MainMenuClickListener(this));
        binding.btnSuivezNousFacebook.setOnClickListener(new MainMenuClickListener(this));


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        AdView mAdView = binding.adView;
        Ets currentEts = AppUtils.currentEts;
        // The null check short-circuits before getBilling, so with no current establishment the
        // banner keeps the visibility set in the layout and no ad is requested.
        if (currentEts != null && !currentEts.getBilling().validPeriod()) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }
            });

            // A default request with no extra targeting; loadAd runs only after the view has been
            // made visible.
            AdRequest mAdRequest = new AdRequest.Builder().build();
            mAdView.loadAd(mAdRequest);
        }
    }

    /**
     * Retourne la vue demandée ou lève une NullPointerException si elle manque dans le layout.
     */
    private static <T extends View> T findRequiredView(View root, int id) {
        // findViewById searches the root and its descendants; a null result means the id is
        // missing from this layout.
        T child = root.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
