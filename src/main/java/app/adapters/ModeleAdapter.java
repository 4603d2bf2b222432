/*
 * Lists Modele entries in a RecyclerView, one platform simple_list_item_1 row per model showing
 * its designation. Each bound row gets a long-click listener that receives this adapter and that
 * row's Modele, and row creation registers the parent list for a context menu.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.couture.R;
import com.galdedex.couture.models.Modele;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ModeleAdapter extends RecyclerView.Adapter {

    public List<Modele> modeles;
    public Modele selectedModele;

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return modeles != null ? modeles.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        TextView textView = ((ModeleHolder) holder).designationModele;
        Modele modele = modeles.get(position);
        textView.setText(modele.getDesignationModele());
        ((ModeleHolder) holder).rowView.setOnLongClickListener(new ModeleLongClickListener(this, modele));
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(android.R.layout.simple_list_item_1, null, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setBackground(parent.getContext().getResources().getDrawable(R.drawable.view_no_button_selector));
        // The parent's context must be an Activity, otherwise this cast throws ClassCastException;
        // the registration repeats for every created row.
        Activity activity = (Activity) parent.getContext();
        activity.registerForContextMenu(parent);
        // text1 is the single TextView inside simple_list_item_1.
        return new ModeleHolder(view, view.findViewById(android.R.id.text1));
    }

    public static class ModeleHolder extends RecyclerView.ViewHolder {
        public TextView designationModele;
        public View rowView;

        public ModeleHolder(@NonNull @NotNull View itemView, TextView designationModele) {
            super(itemView);
            this.designationModele = designationModele;
            // The whole row is kept so onBindViewHolder can attach the long-click listener to it.
            rowView = itemView;
        }
    }
}
