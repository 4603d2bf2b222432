package com.galdedex.couture.fragments.simples;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ui.binding.ScrollListFormBinding;
import app.couture.fragments.listeners.PasswordResetClickListener;
import app.couture.fragments.listeners.SecurityQuestionItemClickListener;
import app.couture.fragments.listeners.SecurityQuestionsResetObserver;
import app.util.AppUtils;
import app.viewmodel.StateViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.galdedex.couture.R;
import com.galdedex.couture.models.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Saisie des questions de sécurité pour la réinitialisation du mot de passe
 */
public class InfosPersoFragment extends Fragment {
    public static final int defaultCode = 0;
    public ArrayAdapter<String> resetInfoAdapter;
    public ScrollListFormBinding binding;
    public String selectedQuestion = "";
    public StateViewModel stateViewModel;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to this fragment, and the observer to its view, so a view made
        // again does not add a second one.
        stateViewModel = new ViewModelProvider(this).get(StateViewModel.class);
        stateViewModel.loading.observe(getViewLifecycleOwner(), new SecurityQuestionsResetObserver(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment

        View root = inflater.inflate(R.layout.infos_perso_fragment, container, false);
        Button btnValider = findRequiredView(root, R.id.btnValider);
        ListView listQuestion = findRequiredView(root, R.id.listQuestion);
        TextInputEditText reponse = findRequiredView(root, R.id.reponse);
        AutoCompleteTextView spinner = findRequiredView(root, R.id.spinner);

        // Assumes infos_perso_fragment has a NestedScrollView as its root; any other root type
        // throws ClassCastException.
        binding = new ScrollListFormBinding((NestedScrollView) root, btnValider, listQuestion, reponse, spinner);

        // Question selections from the drop-down go to a listener holding this fragment.
        spinner.setOnItemClickListener(new SecurityQuestionItemClickListener(this));

        // get all question items
        List<String> securityQuestions = Arrays.asList(requireContext().getResources()
                .getStringArray(R.array.securityQuestions));

        // convert to arrayList
        ArrayList<String> questionItems = new ArrayList<>(securityQuestions);

        // add to the adapter
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(inflater.getContext(),
                android.R.layout.simple_list_item_1, questionItems);

        binding.questionInput.setAdapter(arrayAdapter);

        //get current user
        User currentUser = AppUtils.currentUser;

        //get current user's password reset infos
        HashMap<String, Object> passwordResetInfos = currentUser.getPasswordResetInfos();

        //set the reset val adapter
        this.resetInfoAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1,
                new ArrayList<>(passwordResetInfos.keySet()));

        binding.itemList.setAdapter(resetInfoAdapter);

        // The listener keeps the user read here, so it is not refreshed if currentUser changes
        // later.
        binding.submitButton.setOnClickListener(new PasswordResetClickListener(this, currentUser));


        return binding.scrollRoot;
    }

    /**
     * Retourne la vue demandée ou lève une NullPointerException si elle manque dans le layout.
     */
    private static <T extends View> T findRequiredView(View root, int id) {
        T child = root.findViewById(id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
