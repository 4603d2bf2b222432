/*
 * Shows one Material text field whose hint and starting text come from the arguments "param1" and
 * "param2", read in onCreate before the view exists. onCreateView wraps the inflated views in an
 * InputLayoutBinding, tags the edit field with the hint, and attaches a watcher. The watcher keeps
 * the public text field current and passes each non-empty value to the host's listener, keyed by
 * this fragment's tag. The host has to set listener itself; while it is null, edits are only
 * stored in text.
 */
package com.galdedex.couture.fragments.simples;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import ui.binding.InputLayoutBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galdedex.couture.R;

/**
 * Fragment utilisé pour afficher un text field, son input layout et son hint
 */
public class EntrerTextFragment extends Fragment {

    private static final String HINT = "param1";
    private static final String TEXT = "param2";

    public String hint;
    public String text;
    public EnterTextFragmentInteraction listener;
    public InputLayoutBinding binding;

    public interface EnterTextFragmentInteraction {
        void onTextEntered(String tag, String text);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // A missing key gives "", but when there are no arguments at all, hint and text keep
            // whatever the caller assigned, possibly null.
            hint = getArguments().getString(HINT, "");
            text = getArguments().getString(TEXT, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_entrer_text, null, false);
        TextInputEditText editText = findRequiredView(root, R.id.editText);
        TextInputLayout edtLyt = findRequiredView(root, R.id.edtLyt);
        FrameLayout layout = (FrameLayout) root;
        binding = new InputLayoutBinding(layout, editText, edtLyt);

        editText.setTag(hint);

        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty values are never forwarded, so clearing the field reaches the listener
                // only as the last non-empty value, while text below still becomes "".
                if (listener != null && !editable.toString().isEmpty()) {
                    listener.onTextEntered(EntrerTextFragment.this.getTag(), editable.toString());
                }
                text = editable.toString();
            }
        });

        binding.inputLayout.setHint(hint);
        // The watcher is already attached, so setting the starting text here fires
        // afterTextChanged once; a non-empty starting text is reported to the listener before any
        // user input.
        binding.inputField.setText(text);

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
