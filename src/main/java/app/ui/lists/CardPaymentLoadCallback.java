package app.ui.lists;

import android.view.View;

import c.a.a.a.f_2;
import c.a.a.a.i;

import app.adapters.CardPaymentAdapter;
import ui.binding.ExpandableProgressBinding;

import com.galdedex.couture.fragments.listes.CardPaymentListFragment;

import java.util.List;
import java.util.Objects;

/**
 * Fills the expandable list from the loaded subscriptions on sale.
 */
public final class CardPaymentLoadCallback implements i
{
	public final CardPaymentListFragment fragment;
	public final ExpandableProgressBinding binding;

	@Override
	public final void a(f_2 result, List skuList)
	{
		Objects.requireNonNull(fragment);
		// A null or empty list changes nothing, so the adapter and the no-network view are left as
		// they were.
		if (skuList != null && skuList.size() > 0)
		{
			CardPaymentAdapter expandableAdapter = new CardPaymentAdapter(
					CardPaymentListFragment.groupByPeriod(skuList, fragment.getContext()), fragment.billingClient
			);
			binding.expandableList.setAdapter(expandableAdapter);
			// The no-network view is hidden only after a non-empty list has been set.
			binding.noNetworkBinding.rootView.setVisibility(View.GONE);
		}
	}

	public CardPaymentLoadCallback(CardPaymentListFragment fragment, ExpandableProgressBinding binding)
	{
		this.fragment = fragment;
		this.binding = binding;
	}
}
