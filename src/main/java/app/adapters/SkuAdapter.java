/*
 * Shows subscription offers (SkuDetails) in an expandable list, one group per map key in sorted
 * key order, each listing that key's offers. Each offer row shows a title cut before its first
 * parenthesis, a price computed from the offer and shown with an FCFA suffix, and a buy button
 * whose listener receives this adapter, the parent, the offer and that price. The key list is
 * copied and sorted once in the constructor, while getGroupCount reads the map's key count, so the
 * map's keys must not change after construction.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ui.binding.AbonnementItemBinding;
import ui.binding.HeaderListBinding;

public class SkuAdapter extends BaseExpandableListAdapter {

    public static final int DEFAULT_INDEX = 0;
    // initialisation des données de la liste
    public List<String> groups;
    public HashMap<String, List<SkuDetails>> skusByGroup;

    public SkuAdapter(HashMap<String, List<SkuDetails>> skusByGroup) {
        this.skusByGroup = skusByGroup;
        // Keys {"b", "a"} become groups ["a", "b"], so group 0 is "a".
        groups = new ArrayList<>(skusByGroup.keySet());
        Collections.sort(groups);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String index = groups.get(groupPosition);
        List<SkuDetails> skuDetails = skusByGroup.get(index);
        return skuDetails.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    // Affichage des données d'un abonnement
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        View view;
        if (convertView == null) {
            AbonnementItemBinding binding = AbonnementItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            view = binding.getRoot();
            holder = new ChildHolder();
            holder.buyButton = binding.subscribeButton;
            holder.titleView = binding.titleText;
            holder.priceView = binding.priceText;
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ChildHolder) convertView.getTag();
        }
        // The text returned by a() loses its last two characters and its comma becomes a dot
        // before the multiplication: "2,50 X" gives "2.50", then 2.5 × 655.96 = 1639.9, rounded to
        // 1640; text that does not parse throws NumberFormatException.
        SkuDetails skuDetails = (SkuDetails) getChild(groupPosition, childPosition);
        // prix converti en FCFA
        Long price = Math.round(Double.parseDouble(skuDetails.a().substring(0, skuDetails.a().length() - 2).replace(",", ".").trim()) * 655.96);
        // The listener is replaced on each bind so a recycled button acts on the offer now shown.
        holder.buyButton.setOnClickListener(new PayMomoClickListener(SkuAdapter.this, parent, skuDetails, price));
        holder.priceView.setText(price + " FCFA");
        String title = skuDetails.b.optString("title");
        // Keeps the text before the first "(", so "Gold (App)" gives "Gold ".
        holder.titleView.setText(title.split("[(]")[0]);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String index = groups.get(groupPosition).toString();
        // Throws NullPointerException for a key mapped to null, so every key needs a list.
        return skusByGroup.get(index).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return skusByGroup.keySet().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            HeaderListBinding binding = HeaderListBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new GroupHolder();
            holder.groupTitle = binding.headerText;
            convertView.setTag(holder);
        } else
            holder = (GroupHolder) convertView.getTag();
        holder.groupTitle.setText(groups.get(groupPosition));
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
        public TextView groupTitle;
    }

    public static class ChildHolder {
        public TextView titleView;
        public TextView priceView;
        public Button buyButton;
    }
}
