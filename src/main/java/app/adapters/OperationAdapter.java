/*
 * Shows Operation records in a RecyclerView, each row giving a date line and a line with the
 * user's last name, first name and description. onCreateViewHolder inflates the row, checks its
 * two TextViews and stores the inflater, which onBindViewHolder then uses for its context, so
 * binding relies on at least one row having been created first.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.galdedex.couture.R;
import com.galdedex.couture.models.Operation;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class OperationAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount returns 0 before any data is assigned.
     */
    public List<Operation> operations = new ArrayList<>();
    public LayoutInflater inflater;

    @Override
    public int getItemCount() {
        return operations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        OperationHolder operationHolder = (OperationHolder) holder;
        Operation operation = operations.get(position);
        // The date label string is joined directly to the formatted date, with no separator
        // between them.
        operationHolder.dateText.setText(String.format("%s%s", inflater.getContext().getString(R.string.date), AppUtils.formatDateMillis(operation.getDate(), true)));
        // The three fields are joined by single spaces, so "N", "P" and "D" give "N P D".
        operationHolder.descriptionText.setText(String.format("%s %s %s", operation.getNomUser(), operation.getPrenomUser(), operation.getDescritption()));

    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.operation_layout, null, false);
        TextView dateText = view.findViewById(R.id.tvDateOperation);
        TextView descriptionText = view.findViewById(R.id.tvDescriptionOperation);
        // Each missing view throws at once with its resource name instead of failing later during
        // binding.
        if (dateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvDateOperation)));
        }
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvDescriptionOperation)));
        }
        // The operation_layout root must be a LinearLayout or this cast throws ClassCastException.
        LinearLayout root = (LinearLayout) view;
        return new OperationHolder(root, dateText, descriptionText);
    }

    public static class OperationHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView descriptionText;

        public OperationHolder(@NonNull @NotNull View itemView, TextView dateText, TextView descriptionText) {
            super(itemView);
            this.dateText = dateText;
            this.descriptionText = descriptionText;
        }
    }

}
