/*
 * Passes each PagedList of customers to the static customersAdapter, together with the fragment's
 * current search query. It then notifies the adapter's observers and shows or hides the empty
 * layout.
 */
package app.ui.lists;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.adapters.ClientsAdapter;

import com.galdedex.couture.fragments.listes.ListCustomersFragment;

public final class CustomerListObserver implements Observer
{
	public final ListCustomersFragment fragment;

	@Override
	public final void onChanged(Object object)
	{
		PagedList data = (PagedList) object;
		final ClientsAdapter clientAdapter = ListCustomersFragment.customersAdapter;
		final String filter = fragment.searchQuery;
		// The data and the filter are both set before mObservable.notifyChanged() is called.
		clientAdapter.differ = data;
		clientAdapter.filter = filter;
		clientAdapter.mObservable.notifyChanged();
		// The customer count is reported only for a non-empty list; an empty one shows the empty
		// layout without calling the listener.
		if (data.size() > 0)
		{
			fragment.binding.emptyLayout.rootView.setVisibility(View.GONE);
			fragment.listener.onCustomerCount(data.size());
		}
		else
		{
			fragment.binding.emptyLayout.rootView.setVisibility(View.VISIBLE);
		}
	}

	public CustomerListObserver(ListCustomersFragment fragment)
	{
		this.fragment = fragment;
	}
}
