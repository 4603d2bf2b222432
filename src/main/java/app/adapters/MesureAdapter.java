/*
 * Shows measurements in an expandable list with one group per map key and exactly one child under
 * each group. The group header shows the trimmed key, and the child is a table built at bind time
 * with one row per entry of that key's Mesure. Group positions map to keys through the map's key
 * order, which getGroup, getChild and getGroupView each recompute on every call, so they agree
 * only while the map is not changed between calls.
 */
package app.adapters;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galdedex.couture.R;
import com.galdedex.couture.models.Mesure;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Adapter évolué donnant le détail des champs de la liste à afficher.
 * Ici les mesures sont affichées par modèle.
 */
public class MesureAdapter extends BaseExpandableListAdapter {
    /**
     * Maps a key to the Mesure shown under it; the iteration order of its keys decides the group
     * order.
     */
    public HashMap<String, Mesure> mesuresByModele;
    public LayoutInflater inflater;

    public MesureAdapter(HashMap<String, Mesure> mesuresByModele, LayoutInflater inflater) {

        this.mesuresByModele = mesuresByModele;
        this.inflater = inflater;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because every group has a single child: with keys iterated as
        // k0, k1, groupPosition 1 returns the Mesure stored under k1.
        String key = (String) mesuresByModele.keySet().toArray()[groupPosition];
        return mesuresByModele.get(key);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are a constant 0; hasStableIds returns false, so the list does not rely on them.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // This new holder is kept only for a newly inflated table; a recycled view brings its own
        // holder in its tag.
        TableHolder holder = new TableHolder();
        if (convertView == null) {
            View view = inflater.inflate(R.layout.afficher_mesure_child, null, false);
            Objects.requireNonNull(view, "rootView");
            // The child layout's root must be a TableLayout, otherwise this cast throws
            // ClassCastException.
            convertView = (TableLayout) view;
            holder.table = (TableLayout) convertView;
            convertView.setTag(holder);
        } else {
            holder = (TableHolder) convertView.getTag();
            // Rows from the previous binding are cleared so the recycled table does not keep the
            // old Mesure's rows.
            holder.table.removeAllViews();
        }

        Mesure mesure = (Mesure) getChild(groupPosition, childPosition);
        // One row per entry: key "a_b" with value 42 shows as "a b" next to " : 42", both white at
        // 20dp on the secondary color.
        for (Map.Entry entry : mesure.getListeMesures().entrySet()) {
            TableRow tr = new TableRow(inflater.getContext());
            TextView nameView = new TextView(inflater.getContext());
            TextView valueView = new TextView(inflater.getContext());
            nameView.setText(((String) entry.getKey()).replace("_", " "));
            nameView.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
            valueView.setText(String.format(" : %s", entry.getValue()));
            valueView.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
            nameView.setTextColor(convertView.getContext().getResources().getColor(android.R.color.white));
            valueView.setTextColor(convertView.getContext().getResources().getColor(android.R.color.white));
            tr.setBackgroundColor(convertView.getContext().getResources().getColor(R.color.secondaryColor));
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tr.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            tr.setPaddingRelative(5, 20, 5, 20);
            tr.setGravity(Gravity.CENTER);
            tr.addView(nameView);
            tr.addView(valueView);
            holder.table.addView(tr);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child, the whole Mesure table.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mesuresByModele.keySet().toArray()[groupPosition];
    }

    @Override
    public int getGroupCount() {
        return mesuresByModele.keySet().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        if (convertView == null) {
            View view = inflater.inflate(R.layout.afficher_mesure_header, null, false);
            TextView modelTextView = view.findViewById(R.id.modele);
            // Fails at once, giving the resource name, when the header layout lacks the modele
            // TextView.
            if (modelTextView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(R.id.modele)));
            }
            convertView = (ConstraintLayout) view;
            holder = new HeaderHolder();
            holder.modeleView = modelTextView;
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        // The key is trimmed before display, so " Robe " shows as "Robe".
        holder.modeleView.setText(mesuresByModele.keySet().toArray()[groupPosition].toString().trim());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public static class TableHolder {
        public TableLayout table;
    }

    public static class HeaderHolder {
        public TextView modeleView;
    }
}
