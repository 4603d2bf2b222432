/*
 * Lists the saved measurement models and lets the user add or delete them. The list follows
 * ModeleListViewModel's live data through ModeleListObserver, and ModeleSaveClickListener handles
 * the save button. A long press offers deletion through a confirmation dialog whose yes button is
 * DeleteModeleListener. Results reach this screen through the static notifier, and a toast
 * confirms a deletion.
 */
package com.galdedex.couture.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ModeleAdapter;
import app.couture.listeners.DeleteModeleListener;
import app.couture.listeners.ModeleListObserver;
import app.couture.listeners.ModeleSaveClickListener;
import app.viewmodel.ModeleListViewModel;
import app.viewmodel.ResultCallback;

import com.galdedex.couture.R;

/**
 * Measurement models: the form of a new model (ModeleFragment) above the list of the models kept;
 * a long press on a model offers to delete it.
 */
public class GererModeleActivity extends AppCompatActivity implements ResultCallback {
    public ModeleAdapter adapter;
    public ModeleListViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gerer_modele);
        setTitle(R.string.titreModeles);
        adapter = new ModeleAdapter();
        RecyclerView list = findViewById(R.id.listeModeles);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(ModeleListViewModel.class);
        // Static, so the view model reports to whichever instance set it last.
        ModeleListViewModel.notifier = this;
        viewModel.modeles.observe(this, new ModeleListObserver(this));
        findViewById(R.id.btnEnregistrer).setOnClickListener(new ModeleSaveClickListener(this));
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The menu holds a single delete item, and its id is the one onContextItemSelected checks.
        menu.add(Menu.NONE, R.id.supprimer, Menu.NONE, R.string.supprimer);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Another item, or no model picked in the adapter, falls back to the default handling, so
        // the dialog never opens without a model to name in its title.
        if (item.getItemId() != R.id.supprimer || adapter.selectedModele == null) {
            return super.onContextItemSelected(item);
        }
        new AlertDialog.Builder(this)
                .setTitle(adapter.selectedModele.getDesignationModele())
                .setMessage(R.string.msgSupprimerModele)
                .setPositiveButton(android.R.string.yes, new DeleteModeleListener(this))
                .setNegativeButton(android.R.string.no, null)
                .show();
        return true;
    }

    /**
     * 30: the model is deleted.
     */
    @Override
    public void onResult(int result, Object... params) {
        // Any other code is ignored without a message.
        if (result == 30) {
            Toast.makeText(this, R.string.operationSuccess, Toast.LENGTH_SHORT).show();
        }
    }
}
