/*
 * Lists users in a RecyclerView, each row showing last name, login name, first name and an
 * enabled-state text colored by whether the account is enabled. onCreateViewHolder stores the
 * parent's context in the context field before building each UserHolder, whose constructor reads
 * that field to register the row for a context menu, and onBindViewHolder reads it for texts and
 * colors. A long click on a row gets a listener built with that row's user.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.couture.R;
import com.galdedex.couture.models.User;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter {

    public List<User> users = new ArrayList<>();
    /**
     * Set in onCreateViewHolder; binding and holder construction read it, so it is null until the
     * first row is created.
     */
    public Context context;
    /**
     * Static, so one value is shared by every UserAdapter instance.
     */
    public static User selectedUser;

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        UserHolder userHolder = (UserHolder) holder;
        User user = users.get(position);
        userHolder.nomView.setText(user.getNomAgent());
        userHolder.pseudoView.setText(user.getPseudo());
        userHolder.prenomView.setText(user.getPrenomAgent());
        userHolder.etatView.setText(user.getEnableAsString(context));
        // Enabled users show the state in the secondary color, disabled ones in dark red.
        if(user.getIsEnabled())
            userHolder.etatView.setTextColor(context.getResources().getColor(R.color.secondaryColor));
        else
            userHolder.etatView.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
        userHolder.rowView.setOnLongClickListener(new UserLongClickListener(user));
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        context = inflater.getContext();
        View view = inflater.inflate(R.layout.ligne_agent, null, false);
        TextView etatText = view.findViewById(R.id.etat);
        TextView nomText = view.findViewById(R.id.tvNom);
        TextView prenomText = view.findViewById(R.id.tvPrenom);
        TextView userText = view.findViewById(R.id.userName);
        if (etatText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.etat)));
        }
        if (nomText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvNom)));
        }
        if (prenomText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvPrenom)));
        }
        if (userText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.userName)));
        }
        // The ligne_agent root must be a LinearLayout or this cast throws ClassCastException.
        LinearLayout root = (LinearLayout) view;
        // The login-name view is passed third, so it becomes pseudoView, not prenomView.
        return new UserHolder(root, nomText, prenomText, userText, etatText);
    }

    /**
     * Not static, so its constructor can read the adapter's context field.
     */
    public class UserHolder extends RecyclerView.ViewHolder {
        public TextView nomView;
        public TextView prenomView;
        public TextView pseudoView;
        public TextView etatView;
        public View rowView;

        public UserHolder(@NonNull @NotNull View itemView, TextView nomView, TextView prenomView, TextView pseudoView, TextView etatView) {
            super(itemView);
            this.nomView = nomView;
            this.prenomView = prenomView;
            this.pseudoView = pseudoView;
            this.etatView = etatView;
            this.rowView = itemView;
            // The context must be an Activity, otherwise this cast throws ClassCastException.
            Activity activity = (Activity) context;
            activity.registerForContextMenu(itemView);
        }
    }

}
