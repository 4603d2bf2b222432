/*
 * Feeds an expandable list with subscription SKUs grouped under header titles. The constructor
 * takes a map from group title to that group's SkuDetails list, plus the billing object, and keeps
 * the titles sorted so that group positions index that sorted list. Group rows show a title. Child
 * rows show a SKU's name and price and a button whose SubscribeClickListener carries this adapter,
 * the parent and that SKU, and later reads the billing field back. Both row kinds reuse recycled
 * views through a holder kept in the view's tag.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import ui.binding.AbonnementItemBinding;
import ui.binding.HeaderListBinding;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class CardPaymentAdapter extends BaseExpandableListAdapter {
    public static final int UNSET;
    public final c.a.a.a.b_2 billing;
    public HashMap<String, List<SkuDetails>> skusByGroup;
    public List<String> groupTitles;

    static {
        UNSET = 0;
    }

    public static class ChildViewHolder {
        public Button actionButton;
        public TextView nameView;
        public TextView priceView;
    }

    public static class GroupViewHolder {
        public TextView title;
    }

    public CardPaymentAdapter(HashMap<String, List<SkuDetails>> hashMap, c.a.a.a.b_2 billingClient) {
        this.billing = billingClient;
        this.skusByGroup = hashMap;
        // The titles are copied once, here, and sorted in natural String order, so keys "Monthly"
        // and "Annual" give group 0 "Annual" and group 1 "Monthly".
        ArrayList arrayList = new ArrayList(this.skusByGroup.keySet());
        this.groupTitles = arrayList;
        Collections.sort(arrayList);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.skusByGroup.get(this.groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are constant and hasStableIds() returns false, so the list cannot use ids to track
        // rows.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        // With no view to recycle, the row is inflated and its holder is stored in the tag, which
        // the else branch reads back; a recycled view must therefore come from this method.
        if (view == null) {
            AbonnementItemBinding binding = AbonnementItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            View root = binding.getRoot();
            childViewHolder = new ChildViewHolder();
            childViewHolder.actionButton = binding.subscribeButton;
            childViewHolder.nameView = binding.titleText;
            childViewHolder.priceView = binding.priceText;
            root.setTag(childViewHolder);
            view = root;
        } else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }
        SkuDetails skuDetails = (SkuDetails) getChild(groupPosition, childPosition);
        // The listener is set again on every bind because a recycled row may have shown a
        // different SKU before.
        childViewHolder.actionButton.setOnClickListener(new SubscribeClickListener(this, viewGroup, skuDetails));
        // For example "Gold (Couture)" becomes "Gold " with its trailing space kept. A title with
        // no "(" stays whole, and one starting with "(" gives an empty name.
        String title = skuDetails.b.optString("title");
        // Keep the title without the parenthesised suffix
        childViewHolder.nameView.setText(title.split("[(]")[0]);
        childViewHolder.priceView.setText(String.valueOf(skuDetails.a()));
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.skusByGroup.get(this.groupTitles.get(groupPosition).toString()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return this.skusByGroup.keySet().size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        if (view == null) {
            HeaderListBinding binding = HeaderListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            View root = binding.getRoot();
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.title = binding.headerText;
            root.setTag(groupViewHolder);
            view = root;
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }
        groupViewHolder.title.setText(this.groupTitles.get(groupPosition));
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
