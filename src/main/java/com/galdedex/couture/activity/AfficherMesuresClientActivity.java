/*
 * Builds the binding for the title and the measurement list, titles the screen with the client's
 * name and first name, and shows a loading dialog. It then observes the ViewModel's measurement
 * LiveData and starts a background thread that loads the measurements of the client from the
 * "clients" extra.
 */
package com.galdedex.couture.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.MesureAdapter;
import app.couture.listeners.MesuresObserver;
import app.viewmodel.MesureMapRunnable;
import app.viewmodel.MesureViewModel;
import ui.binding.ExpandableListBinding;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.dialog.LoadingFragment;

/**
 * A client's measurements, one table per model. Extras: "clients" (the client's id), "nom" and
 * "prenom" (shown as the title).
 */
public class AfficherMesuresClientActivity extends AppCompatActivity {
    public ExpandableListBinding binding;
    public MesureAdapter mesureAdapter;
    public LoadingFragment loadingDialog;
    public MesureViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_afficher_mesures_client);
        binding = new ExpandableListBinding(findViewById(R.id.root), findViewById(R.id.tvNomPrenom), findViewById(R.id.listeMesures));
        // If either extra is missing, String.format writes the text "null" in its place.
        binding.titleView.setText(String.format("%s %s", getIntent().getStringExtra("nom"), getIntent().getStringExtra("prenom")));
        loadingDialog = LoadingFragment.getInstance();
        loadingDialog.show(getSupportFragmentManager(), "loading");
        // The ViewModel is scoped to this activity, so it outlives a rotation, but each onCreate
        // still starts a new load thread.
        viewModel = new ViewModelProvider(this).get(MesureViewModel.class);
        // The observer is registered before the thread starts, and it only receives values while
        // this activity is at least started.
        viewModel.mesuresLiveData.observe(this, new MesuresObserver(this, binding));
        new Thread(new MesureMapRunnable(viewModel, getIntent().getStringExtra("clients"))).start();
    }
}
