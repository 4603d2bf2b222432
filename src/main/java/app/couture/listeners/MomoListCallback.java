/*
 * Callback that handles a non-empty list by grouping its entries by period with
 * CardPaymentListFragment.groupByPeriod. It shows the groups through a SkuAdapter in the
 * expandable list and hides the progress layout.
 */
package app.couture.listeners;

import android.view.View;

import com.galdedex.couture.activity.MomoActivity;
import com.galdedex.couture.fragments.listes.CardPaymentListFragment;

import java.util.List;

import app.adapters.SkuAdapter;
import ui.binding.ListPanelBinding;

public final class MomoListCallback implements c.a.a.a.i {
    public final MomoActivity activity;
    public final ListPanelBinding binding;

    @Override
    public final void a(c.a.a.a.f_2 result, List list) {
        // A null or empty list changes nothing, so the progress layout stays visible.
        if (list != null && list.size() > 0) {
            binding.expandableList.setAdapter(new SkuAdapter(CardPaymentListFragment.groupByPeriod(list, activity.getApplicationContext())));
            binding.progressLayout.rootView.setVisibility(View.GONE);
        }
    }

    public MomoListCallback(MomoActivity activity, ListPanelBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
