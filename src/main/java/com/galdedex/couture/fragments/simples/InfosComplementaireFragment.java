package com.galdedex.couture.fragments.simples;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ui.binding.ProfileFormBinding;
import ui.binding.SignUpFormBinding;
import app.util.AppUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.galdedex.couture.R;

import c.a.b.a.FieldCheck;

/**
 * Fragment du formulaire d'informations complémentaires.
 */
public class InfosComplementaireFragment extends Fragment {
   public ProfileFormBinding binding;

    /**
     * Verifier si les mots de passes sont identiques
     *
     * @return false si les mots de passe sont différents, les mots de passe du formulaire sont alors vidés
     */
    public boolean checkPasswordsMatch() {
        // Exact, case-sensitive comparison; two empty fields count as matching.
        boolean status = binding.layoutAdmin.passwordInput.getText().toString().equals(binding.layoutAdmin.confirmPasswordInput.getText().toString());

        if (!status) {
            if (getContext() != null)
                Toast.makeText(getContext(), R.string.msgMotPasseNonIdentiques,
                        Toast.LENGTH_SHORT).show();
            // Both fields are cleared even when no context is available for the toast.
            binding.layoutAdmin.passwordInput.setText("");
            binding.layoutAdmin.confirmPasswordInput.setText("");
        }
        return status;
    }

    /***
     * Vérifier si la longueur du pseudo et du mot de passe est au moins 4
     *
     * @return false si l'un des deux est trop court et qu'un contexte est disponible, sinon true
     */
    public boolean checkPasswordLength() {

        // Length counts chars: "abc" (3) is rejected and "abcd" (4) passes. Short input with no
        // context falls through and returns true.
        if (binding.layoutAdmin.pseudoInput.getText().toString().length() < 4 || binding.layoutAdmin.passwordInput.getText().toString().length() < 4) {
            if (getContext() != null) {
                Toast.makeText(getContext(), R.string.msgMotPasseOrPseudoCourt,
                        Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /***
     * Vérifier que tous les champs doivent être saisis (le numero de téléphone incluant
     * le code pays)
     *
     * @return false si tous les champs sont complets et valides sinon true
     */
    public boolean checkFormValid() {
        // True when any of the eight required fields is empty. The phone number is not in this
        // list and is checked through the picker below.
        boolean status = FieldCheck.textEquals(binding.etAdresse, "") || FieldCheck.textEquals(binding.layoutAdmin.passwordInput, "") || FieldCheck.textEquals(binding.layoutAdmin.confirmPasswordInput, "") || FieldCheck.textEquals(binding.layoutAdmin.firstNameInput, "")
                || FieldCheck.textEquals(binding.layoutAdmin.lastNameInput, "") || FieldCheck.textEquals(binding.etRaisonSociale, "") || FieldCheck.textEquals(binding.etContact, "") || FieldCheck.textEquals(binding.layoutAdmin.pseudoInput, "");
        // Without a context an empty field is not returned here, and the result depends only on
        // the phone check.
        if (status && getContext() != null) {
            Toast.makeText(getContext(), R.string.empty_area,
                    Toast.LENGTH_SHORT).show();
            return status;
        }
        // The picker judges the number typed in edtContact together with the selected country
        // code, using the link made in onCreateView.
        if (!binding.countryPicker.isValidFullNumber()) {
            Toast.makeText(getContext(), R.string.msgFormatTelephoneInvalide, Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }

    public String newId;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_infos_complementaire_connexion, null, false);
        LinearLayout constraintLayout = findRequiredView(root, R.id.constraintLayout);
        TextInputEditText edtAdresse = findRequiredView(root, R.id.edtAdresse);
        TextInputEditText edtContact = findRequiredView(root, R.id.edtContact);
        TextInputEditText edtRaisonSociale = findRequiredView(root, R.id.edtRaisonSociale);
        View include2 = findRequiredView(root, R.id.include2);
        SignUpFormBinding signUpFormBinding = SignUpFormBinding.bind(include2);
        CountryCodePicker pays = findRequiredView(root, R.id.pays);
        TextView textView8 = findRequiredView(root, R.id.textView8);
        TextView textView9 = findRequiredView(root, R.id.textView9);

        LinearLayout layout = (LinearLayout) root;
        binding = new ProfileFormBinding(layout, constraintLayout, edtAdresse, edtContact,
                edtRaisonSociale, signUpFormBinding, pays, textView8, textView9);

        // Registers the contact field with the picker; isValidFullNumber relies on this link.
        pays.setEditText_registeredCarrierNumber(edtContact);

        // A new value is generated each time the view is created, so it changes when the view is
        // recreated.
        newId = AppUtils.generateUuid();

        return layout;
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
