/*
 * Lets the user pick a garment model from a dropdown, shows one EntrerTextFragment per field of
 * that model, and gathers the typed values into a Mesure. The "ismodifier" argument chooses the
 * mode. In modify mode a MesureSaveTask is started with the code "40" and the client id, the
 * submit button is shown, and clientResult is observed through MesureFormObserver. Otherwise the
 * model list is loaded once on a background thread into modelesResult and observed through
 * ModelesObserver. Typed text is cached in viewModel.enteredTexts, and the static
 * ModeleMesuresViewModel.status routes results back to onResult, which closes the activity.
 */
package com.galdedex.couture.fragments.simples;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import ui.binding.SearchFormBinding;
import app.couture.fragments.listeners.MesureFormObserver;
import app.couture.fragments.listeners.MesureSaveClickListener;
import app.couture.fragments.listeners.ModeleItemClickListener;
import app.couture.fragments.listeners.ModelesObserver;
import app.viewmodel.ModeleLoadRunnable;
import app.viewmodel.ModeleMesuresViewModel;
import app.viewmodel.ResultCallback;

import com.galdedex.couture.R;
import com.galdedex.couture.models.Client;
import com.galdedex.couture.models.Mesure;
import com.galdedex.couture.models.Modele;

import java.util.ArrayList;
import java.util.HashMap;

public class ChoisirMesureFragment extends Fragment implements EntrerTextFragment.EnterTextFragmentInteraction, ResultCallback {
    /**
     * Holds the views found in onCreateView and stays null until then, so setupModelesAdapter,
     * buildMesure and validateFields need the view to exist.
     */
    public SearchFormBinding binding;

    // Identify if the modify mode
    public boolean isModifier = false;

    /**
     * Maps a model name to its Modele. It starts empty in onCreate; the dropdown lists its keys,
     * and buildMesure and validateFields look up the selected text in it.
     */
    public HashMap<String, Modele> modelesByName;
    public HashMap<String, Mesure> mesuresByModele;

    public ModeleMesuresViewModel viewModel;
    /**
     * Restored from the saved-state key "modeles" (0 when absent) and passed to the dropdown's
     * setSelection in setupModelesAdapter.
     */
    public int selectedPosition;
    public String clientId;
    /**
     * Copied into every Mesure by buildMesure and written to the saved state so it survives
     * recreation.
     */
    public String idMesure;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        modelesByName = new HashMap<>();

        // "clients" carries the client id that the modify-mode load uses.
        if (getArguments() != null) {
            isModifier = getArguments().getBoolean("ismodifier");
            clientId = getArguments().getString("clients");
        }

        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("modeles", 0);
            idMesure = savedInstanceState.getString("idMesure");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_choisir_mesure, null, false);
        // missingId always names the view being looked up, so if a lookup returns null the
        // exception at the end names that view.
        int missingId = R.id.btnModifierMesure;
        Button button = view.findViewById(R.id.btnModifierMesure);
        if (button != null) {
            missingId = R.id.fragment;
            LinearLayout fragmentLayout = view.findViewById(R.id.fragment);
            if (fragmentLayout != null) {
                missingId = R.id.lblNomPrenom;
                TextView nomPrenomLabel = view.findViewById(R.id.lblNomPrenom);
                if (nomPrenomLabel != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = view.findViewById(R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.spinner;
                        AutoCompleteTextView spinner = view.findViewById(R.id.spinner);
                        if (spinner != null) {
                            // The layout root must be a ScrollView, otherwise this cast throws
                            // ClassCastException.
                            ScrollView root = (ScrollView) view;
                            binding = new SearchFormBinding(root, button, fragmentLayout, nomPrenomLabel, progressBar, spinner);
                            // commencer à chercher les models des mesures de ce client
                            viewModel = new ViewModelProvider(this).get(ModeleMesuresViewModel.class);
                            // The view model reports finished work through this static field, so
                            // this fragment's onResult receives it.
                            ModeleMesuresViewModel.status = this;

                            binding.spinner.setOnItemClickListener(new ModeleItemClickListener(this));

                            if (isModifier) {
                                binding.submitButton.setVisibility(View.VISIBLE);
                                binding.lblNomPrenom.setVisibility(View.VISIBLE);

                                // The task is started on every view creation in modify mode,
                                // including after a rotation.
                                new ModeleMesuresViewModel.MesureSaveTask(viewModel.getApplication()).execute("40", clientId);
                                binding.submitButton.setOnClickListener(new MesureSaveClickListener(this));

                                // view the mesure form
                                ModeleMesuresViewModel.clientResult.observe(getViewLifecycleOwner(), new MesureFormObserver(this));
                            } else {
                                ModeleMesuresViewModel model = viewModel;
                                // The view model outlives the view, so after a rotation
                                // modelesResult already exists and no second loading thread is
                                // started; the new view just observes the same data.
                                if (model.modelesResult == null) {
                                    model.modelesResult = new MutableLiveData<>();
                                    new Thread(new ModeleLoadRunnable(model)).start();
                                }
                                model.modelesResult.observe(getViewLifecycleOwner(), new ModelesObserver(this));
                            }
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only idMesure is written here; nothing else this fragment holds is saved.
        outState.putString("idMesure", idMesure);
    }

    @Override
    public void onTextEntered(String tag, String text) {
        // Each EntrerTextFragment reports under its tag, which is the field name, so the cache is
        // keyed by field and survives the child fragments being rebuilt.
        viewModel.enteredTexts.put(tag, text);
    }

    public final void setupModelesAdapter() {
        if(getContext() != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>(modelesByName.keySet()));

            binding.spinner.setAdapter(adapter);
        }
        binding.spinner.setSelection(selectedPosition);
    }

    /**
     * add EntrerTextFragment for each champ
     */
    public final void addEntrerTextFragments(ArrayList<String> fields) {
        // Old fields are removed and new ones added in a single transaction, so one commit
        // replaces the whole set.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        removeEntrerTextFragments(fragmentTransaction);

        // Example: with fields ["a","b"] and enteredTexts {"a":"12"}, field a starts with "12" and
        // field b with "".
        for (String field : fields) {
            // search in cache
            String cachedText = viewModel.enteredTexts.get(field);
            if(cachedText == null) {
                cachedText = "";
            }

            EntrerTextFragment fragment = new EntrerTextFragment();
            Bundle args = new Bundle();
            args.putString("param1", field);
            args.putString("param2", cachedText);
            fragment.setArguments(args);
            // Lets the child send its text back through onTextEntered.
            fragment.listener = this;
            // The field name is used as the tag, which is how buildMesure and validateFields find
            // each child later.
            fragmentTransaction
                    .add(R.id.fragment, fragment, field);
        }

        fragmentTransaction.commit();
    }

    public final void removeEntrerTextFragments(FragmentTransaction fragmentTransaction) {
        // The children are added to the parent fragment manager, so removal searches there, and
        // every EntrerTextFragment in that manager is removed.
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof EntrerTextFragment) {
                fragmentTransaction.remove(fragment);
            }
        }
    }

    /**
     * In modify mode clientResult must already hold a Client under "clients", or the cast or call
     * fails.
     */
    public Mesure buildMesure() {
        Mesure mesure = new Mesure();

        if (isModifier) {
            Client client = (Client) ModeleMesuresViewModel.clientResult.getValue().get("clients");
            mesure.setIdClient(client.getIdClient());
        }

        mesure.setIdMesure(idMesure);

        String selectedModele = binding.spinner.getText().toString();
        if (selectedModele != null) {
            mesure.setDesignationModele(selectedModele);

            // list mesures map
            HashMap<String, Object> listeMesures = new HashMap<>();

            // A name that is not a key gives null here, and getListeChamps then throws;
            // validateFields returns true for such names, so it belongs before this call.
            Modele modele = modelesByName.get(selectedModele);// Get Selected Item from Dropdown
            for (String field : modele.getListeChamps()) {

                EntrerTextFragment fragment = (EntrerTextFragment) getParentFragmentManager().
                        findFragmentByTag(field);
                // A field with no live fragment is left out of the map instead of being stored as
                // empty.
                if(fragment != null) {
                    listeMesures.put(field, fragment.text);
                }
            }

            mesure.setListeMesures(listeMesures);
        }

        // update status
        mesure.setStatus("updated");
        return mesure;
    }

    /**
     * Returns true when the form is invalid, after showing a toast; false means it may be saved.
     * Example: an empty dropdown text gives a toast and true.
     */
    public boolean validateFields() {
        String selectedModele = binding.spinner.getText().toString();
        if (modelesByName == null || selectedModele.isEmpty() || !modelesByName.containsKey(selectedModele)) {
            Toast.makeText(getContext(), R.string.empty_area, Toast.LENGTH_LONG).show();
            return true;
        }

        Modele modele = modelesByName.get(selectedModele);// Get Selected Item from Dropdown
        for (String field : modele.getListeChamps()) {

            EntrerTextFragment fragment = (EntrerTextFragment) getParentFragmentManager().findFragmentByTag(field);
            // A field whose fragment is not found is not counted as empty.
            if(fragment != null && fragment.text.isEmpty()) {
                Toast.makeText(getContext(), R.string.empty_area, Toast.LENGTH_LONG).show();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onResult(int status, Object... data) {

        if (getActivity() != null) {
            // Action: lors d'update Mesure
            getActivity().finish();
        }
    }
}
