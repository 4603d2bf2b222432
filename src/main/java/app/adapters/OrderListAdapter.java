/*
 * Shows orders (Cde) in an expandable list grouped under the string keys in groups, with each
 * key's orders looked up in childrenByGroup. The header shows the key without its first character
 * plus the order count, and each child row shows the order detail, client, delivery line, a ready
 * switch and colors that depend on whether the order is ready or delivered. Rows get click and
 * long-click listeners built with this adapter and the order, and the owning ListCdeFragment
 * supplies strings, resources and the context-menu listener. Callers fill groups and
 * childrenByGroup.
 */
package app.adapters;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.util.AppUtils;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.listes.ListCdeFragment;
import com.galdedex.couture.models.Cde;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import ui.binding.HeaderListBinding;

public class OrderListAdapter extends BaseExpandableListAdapter {

    public static final int DEFAULT_INDEX = 0;
    // initialisation des données de la liste
    public List<String> groups = new ArrayList<String>();
    /**
     * Order lists per group key; a key in groups that is absent here counts as an empty group.
     */
    public HashMap<String, List<Cde>> childrenByGroup = new HashMap<String, List<Cde>>();
    public ListCdeFragment fragment;
    public Cde selectedCde;
    /**
     * When false, the client name is hidden (GONE) on every order row.
     */
    public boolean showClient;

    public OrderListAdapter(ListCdeFragment listCdeFragment, boolean showClient) {
        fragment = listCdeFragment;
        this.showClient = showClient;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Each call sorts the group's list in place by delivery date on Android N and later; on
        // older versions the list keeps the order it was given.
        List<Cde> cdes = childrenByGroup.get(groups.get(groupPosition).toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && cdes != null)
            cdes.sort(new OrderDateComparator());
        // Needs a key that has a list; getChildrenCount returns 0 for a missing one, so no child
        // of such a group is requested.
        return cdes.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    // Affichage des données d'une commande
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is inflated and its six views checked on every call; when convertView is
        // given, that new row is not used and the recycled row and its stored holder are filled
        // instead.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ligne_liste_cde, parent, false);
        TextView clientText = rowView.findViewById(R.id.client);
        TextView stateText = rowView.findViewById(R.id.etat);
        Guideline guideline = rowView.findViewById(R.id.guideline2);
        TextView deliveryText = rowView.findViewById(R.id.lblDateLivraison);
        SwitchCompat readySwitch = rowView.findViewById(R.id.swEtat);
        TextView detailText = rowView.findViewById(R.id.tvDateCde);
        if (clientText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(R.id.client)));
        }
        if (stateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(R.id.etat)));
        }
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(R.id.guideline2)));
        }
        if (deliveryText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(R.id.lblDateLivraison)));
        }
        if (readySwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(R.id.swEtat)));
        }
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rowView.getResources().getResourceName(R.id.tvDateCde)));
        }
        ChildHolder holder;
        View view = (ConstraintLayout) rowView;
        // La ligne contenant une commande est affiché
        if (convertView == null) {
            holder = new ChildHolder();
            holder.detailText = detailText;
            holder.deliveryText = deliveryText;
            holder.clientText = clientText;
            holder.readySwitch = readySwitch;
            holder.stateText = stateText;
            view.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
            view = convertView;
        }
        Cde cde = (Cde) getChild(groupPosition, childPosition);
        // A delivered order shows the delivered label with the delivery timestamp formatted with
        // true; otherwise the planned delivery date label with the date formatted with false.
        if (cde.getIsLivre())
            holder.deliveryText.setText(String.format("%s : %s", fragment.getString(R.string.livre), AppUtils.formatDateMillis(cde.getDateIsLivre(), true)));
        else
            holder.deliveryText.setText(String.format("%s %s", fragment.getString(R.string.delivered_date), AppUtils.formatDateMillis(cde.getDateLivraisonCde(), false)));
        holder.detailText.setText(cde.getDetailCde());
        holder.clientText.setText(String.format("%s %s", cde.getNomClient(), cde.getPrenomClient()));
        // The switch is on when the order has either a ready date or a delivered date.
        holder.readySwitch.setChecked(cde.getDateIsReady() == null && cde.getDateIsLivre() == null ? false : true);
        // The listener is replaced on each bind so a recycled switch acts on the order now shown.
        holder.readySwitch.setOnClickListener(new CdeClickListener(OrderListAdapter.this, cde));
        // Not ready and not delivered gives the not-ready background with black text; any other
        // case, for example ready but not delivered, gives the ready background with white text.
        if (cde.getDateIsReady() == null && !cde.getIsLivre()) {  // la commande n'est ni prête ni livrée
            view.setBackground(fragment.getResources().getDrawable(R.drawable.cde_not_ready_selector));
            holder.clientText.setTextColor(fragment.getResources().getColor(android.R.color.black));
            holder.detailText.setTextColor(fragment.getResources().getColor(android.R.color.black));
            holder.deliveryText.setTextColor(fragment.getResources().getColor(android.R.color.black));
            holder.stateText.setTextColor(fragment.getResources().getColor(android.R.color.black));
        } else {
            view.setBackground(fragment.getResources().getDrawable(R.drawable.cde_ready_selector));
            holder.clientText.setTextColor(fragment.getResources().getColor(android.R.color.white));
            holder.detailText.setTextColor(fragment.getResources().getColor(android.R.color.white));
            holder.deliveryText.setTextColor(fragment.getResources().getColor(android.R.color.white));
            holder.stateText.setTextColor(fragment.getResources().getColor(android.R.color.white));
        }
        view.setOnLongClickListener(new CdeLongClickListener(OrderListAdapter.this, cde));
        // The fragment builds the context menu opened from this row.
        view.setOnCreateContextMenuListener(fragment);
        if (showClient)
            holder.clientText.setVisibility(View.VISIBLE);
        else
            holder.clientText.setVisibility(View.GONE);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Cde> cdes = childrenByGroup.get(groups.get(groupPosition).toString());
        return cdes != null ? cdes.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A binding is inflated on every call but used only when there is no view to recycle.
        HeaderListBinding binding = HeaderListBinding.inflate(inflater, parent, false);
        if (convertView == null) {
            convertView = binding.getRoot();
            holder = new GroupHolder();
            holder.headerText = binding.headerText;
            convertView.setTag(holder);
        } else
            holder = (GroupHolder) convertView.getTag();
        // Drops the key's first character and appends the count: key "1Today" with 3 orders shows
        // "Today(3)"; keys need at least one character.
        holder.headerText.setText(String.format(Locale.getDefault(), "%s(%d)", groups.get(groupPosition).toString().substring(1), getChildrenCount(groupPosition)));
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

    public static class GroupHolder {
        public TextView headerText;
    }

    public static class ChildHolder {
        public TextView detailText;
        public TextView deliveryText;
        public TextView clientText;
        public SwitchCompat readySwitch;
        public TextView stateText;
    }

    public static class OrderDateComparator implements Comparator {
        @Override
        public int compare(Object first, Object second) {
            Cde cde1 = (Cde) first;
            Cde cde2 = (Cde) second;

            // Orders by delivery date: later gives 1, equal gives 0, earlier gives -1; with D1
            // after D2, compare(c1, c2) is 1 and compare(c2, c1) is -1.
            int result = AppUtils.toCalendar(cde1.getDateLivraisonCde()).after(AppUtils.toCalendar(cde2.getDateLivraisonCde())) ? 1 : -1;
            return AppUtils.toCalendar(cde1.getDateLivraisonCde()).equals(AppUtils.toCalendar(cde2.getDateLivraisonCde())) ? 0 : result;
        }
    }
}
