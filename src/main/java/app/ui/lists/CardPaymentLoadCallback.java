package app.ui.lists;

import android.view.View;

import c.a.a.a.f_2;
import c.a.a.a.i;

import app.adapters.ClientsExpandableAdapter;
import ui.binding.ExpandableProgressBinding;

import com.galdedex.couture.fragments.listes.CardPaymentListFragment;

import java.util.List;
import java.util.Objects;

/**
 * Fills the expandable list from a loaded purchase list.
 */
public final class CardPaymentLoadCallback implements i
{
	public final CardPaymentListFragment outerListener;
	public final ExpandableProgressBinding binding;

	@Override
	public final void a(f_2 result, List purchaseList)
	{
		Objects.requireNonNull(outerListener);
		// A null or empty list changes nothing, so the adapter and the no-network view are left as
		// they were.
		if (purchaseList != null && purchaseList.size() > 0)
		{
			ClientsExpandableAdapter expandableAdapter = new ClientsExpandableAdapter(
					CardPaymentListFragment.groupByPeriod(purchaseList, outerListener.getContext()), outerListener.billingClient
			);
			binding.expandableList.setAdapter(expandableAdapter);
			// The no-network view is hidden only after a non-empty list has been set.
			binding.noNetworkBinding.rootView.setVisibility(View.GONE);
		}
	}

	public CardPaymentLoadCallback(CardPaymentListFragment outerListener, ExpandableProgressBinding binding)
	{
		this.outerListener = outerListener;
		this.binding = binding;
	}
}
