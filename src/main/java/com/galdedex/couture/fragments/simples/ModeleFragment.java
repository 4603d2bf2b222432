/*
 * Lets the user edit a measurement model: a name in txtNomCateg plus a variable list of field
 * rows, each built in code as add and remove buttons beside a text input inside
 * binding.innerLayout. champInputs is the state the methods share: addChampField appends to it,
 * clearChamps empties it along with the row views, and collectChamps and validateChamps read it.
 * onCreateView fills the form from a default list, from saved state, or with one blank row, then
 * registers the fragment as the view model's result callback. onSaveInstanceState stores the
 * fields and name for the next onCreateView.
 */
package com.galdedex.couture.fragments.simples;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ui.binding.DoubleLayoutBinding;
import app.couture.fragments.listeners.AddRowClickListener;
import app.couture.fragments.listeners.ModeleEditorActionListener;
import app.couture.fragments.listeners.RemoveRowClickListener;
import app.viewmodel.ModeleViewModel;
import app.viewmodel.ResultCallback;

import com.google.android.material.textfield.TextInputEditText;
import com.galdedex.couture.R;
import com.galdedex.couture.fragments.dialog.MessageDialog;
import com.galdedex.couture.models.Modele;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ModeleFragment extends Fragment implements ResultCallback {
    public ModeleViewModel viewModel;
    public DoubleLayoutBinding binding;
    /**
     * Holds the input of every row on screen; clearChamps reaches each row through its input's
     * parent, so every input here must still sit in a row inside innerLayout.
     */
    public ArrayList<EditText> champInputs = new ArrayList<>();
    /**
     * Field list read back from the saved state bundle; stays null when there was none.
     */
    public ArrayList<String> savedModeles;

    /**
     * Builds one row (add button, remove button, text input) and inserts it at index; the
     * input always goes to the end of champInputs, so that list keeps creation order, not screen
     * order.
     */
    public final void addChampField(int index, String text){
        LinearLayout linearLayout = new LinearLayout(requireContext());
        LinearLayout.LayoutParams linearlayoutLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearlayoutLayoutParams.setMargins(0,8,0,8);
        linearLayout.setLayoutParams(linearlayoutLayoutParams);

        TextInputEditText inputEditText = new TextInputEditText(requireContext(), null);
        inputEditText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inputEditText.setHint(R.string.entrerChamp);
        inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        inputEditText.setText(text);
        inputEditText.setOnEditorActionListener(new ModeleEditorActionListener(this));

        ImageButton removeBtn = new ImageButton(requireContext());
        removeBtn.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_delete));
        removeBtn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        removeBtn.setOnClickListener(new RemoveRowClickListener(this, linearLayout, inputEditText));

        ImageButton addBtn = new ImageButton(requireContext());
        addBtn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addBtn.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_input_add));
        addBtn.setOnClickListener(new AddRowClickListener(this, linearLayout));

        linearLayout.addView(addBtn);
        linearLayout.addView(removeBtn);
        linearLayout.addView(inputEditText);

        // Focus moves to the newest input, so a loop of calls leaves focus on the last row added.
        inputEditText.requestFocus();

        // 0 means append at the end
        int pos = index == 0 ? binding.innerLayout.getChildCount() : index;
        // With three rows, index 0 gives pos 3 and index 1 gives pos 1; since 0 is taken for
        // appending, this method can never place a row first.
        binding.innerLayout.addView(linearLayout, pos);
        champInputs.add(inputEditText);
    }

    public final void clearChamps(){
        binding.txtNomCateg.setText("");
        // The explicit iterator lets each input leave champInputs during the walk without a
        // ConcurrentModificationException, after its row is detached from innerLayout.
        Iterator<EditText> editTextIterator = champInputs.iterator();
        while (editTextIterator.hasNext()){
            EditText curEditText = editTextIterator.next();
            LinearLayout linearLayout = (LinearLayout) curEditText.getParent();
            binding.innerLayout.removeView(linearLayout);
            editTextIterator.remove();
        }
    }

    // Upper-cased field names, duplicates removed
    public final ArrayList<String> collectChamps()
    {
        HashSet<String> set = new HashSet<>();
        for (EditText editText : champInputs) {
            // Upper-casing merges entries such as "Cou" and "COU"; blank inputs collapse into one
            // empty string, and the HashSet gives no fixed order.
            set.add(editText.getText().toString().toUpperCase());
        }
        return new ArrayList<>(set);
    }

    /**
     * Packs the current name and the deduplicated field names into a new Modele with status
     * "updated"; it does no checking of its own.
     */
    public Modele buildModele(){
        Modele modele = new Modele();
        modele.setDesignationModele(binding.txtNomCateg.getText().toString());
        modele.setListeChamps(collectChamps());
        modele.setStatus("updated");
        return modele;
    }

    /**
     * Returns true, after a short toast, at the first empty value, and false when all are filled.
     * The name is compared untrimmed, so a name of only spaces passes, while each field is trimmed
     * first; with no rows only the name is checked.
     */
    public boolean validateChamps(){
        if (binding.txtNomCateg.getText().toString().equals("")){
            Toast.makeText(requireContext(), R.string.empty_area, Toast.LENGTH_SHORT).show();
            return true;
        }
        for (EditText editText : champInputs){
            if(editText.getText().toString().trim().equals("")){
                Toast.makeText(requireContext(), R.string.empty_area, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Every old row is removed, then each entry is appended in list order through index 0; the
     * last row takes focus, so focus is moved back to the name afterwards.
     */
    public final void displayModele(ArrayList<String> champs, String designation){
        clearChamps();
        binding.txtNomCateg.setText(designation);

        for(String curChamp : champs){
            addChampField(0, curChamp);
        }

        binding.txtNomCateg.requestFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modele, null, false);
        LinearLayout rootLayout = (LinearLayout) view;
        TextInputEditText txtNomCateg = view.findViewById(R.id.txtNomCateg);
        // A missing name view stops creation at once with an exception naming the resource.
        if (txtNomCateg == null) {
            String resourceName = view.getResources().getResourceName(R.id.txtNomCateg);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new DoubleLayoutBinding(rootLayout, rootLayout, txtNomCateg);

        if (savedInstanceState != null){
            savedModeles = savedInstanceState.getStringArrayList("modeles");
        }

        Bundle bundle = mArguments;

        // A fresh creation with the "modeles" argument set loads seventeen default fields and
        // shows a dialog. The argument is a boolean in the arguments bundle, while the saved state
        // uses the same key for a string list.
        if (bundle != null && bundle.getBoolean("modeles") && savedInstanceState == null){
            Context context = inflater.getContext();

            ArrayList<String> champs = new ArrayList<>();
            
            champs.add(context.getString(R.string.mes_longeurHabit));
            champs.add(context.getString(R.string.mes_LongeurDos));
            champs.add(context.getString(R.string.mes_longeurManche));
            champs.add(context.getString(R.string.mes_tourManche));
            champs.add(context.getString(R.string.mes_LongeurBras));
            champs.add(context.getString(R.string.mes_TourBras));
            champs.add(context.getString(R.string.mes_TourPoignet));
            champs.add(context.getString(R.string.mes_TourPoitrine));
            champs.add(context.getString(R.string.mes_TourCou));
            champs.add(context.getString(R.string.mes_ventre));
            champs.add(context.getString(R.string.mes_ceinture));
            champs.add(context.getString(R.string.fesse_habit));
            champs.add(context.getString(R.string.mes_fessePantalon));
            champs.add(context.getString(R.string.mes_longueurGenou));
            champs.add(context.getString(R.string.mes_tourDeGenou));
            champs.add(context.getString(R.string.mes_TourCuisse));
            champs.add(context.getString(R.string.mes_longeurPantalon));

            displayModele(champs, getString(R.string.mesure_base));

            MessageDialog.show(getString(R.string.mesure_base),
                    getString(R.string.msgCreationModeleParDefaut), getContext(), false, getParentFragmentManager());
        } else if (savedInstanceState != null && savedModeles != null){
            // savedModeles may be left from an earlier restore, so only a restored view shows it.
            displayModele(savedModeles, savedInstanceState.getString("designationModele"));
        } else {
            // A restore with no saved list also lands here.
            addChampField(0, "");
        }

        // The else branch leaves focus on its blank row, so focus is set on the name in every
        // case.
        binding.txtNomCateg.requestFocus();

        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes while the fragment lives.
        viewModel = new ViewModelProvider(this).get(ModeleViewModel.class);
        // The callback is a static field, so each new onCreateView replaces whatever fragment was
        // registered before.
        ModeleViewModel.status = this;

        return rootLayout;
    }

    @Override
    public void onResult(int code, Object... results) {
        // Code 10 shows a long toast only; code 25 shows a short toast and resets the form to one
        // blank row; other codes are ignored.
        if(code == 10){
            Toast.makeText(getContext(), R.string.msgModeleMesureExistDeja,
                    Toast.LENGTH_LONG).show();
        } else if (code == 25) {
            Toast.makeText(getContext(), R.string.operationSuccess,
                    Toast.LENGTH_SHORT).show();
            clearChamps();
            addChampField(0, "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreateView; the list comes from a set, so
        // row order may change after restore.
        outState.putStringArrayList("modeles", collectChamps());
        outState.putString("designationModele", binding.txtNomCateg.getText().toString());
    }
}
