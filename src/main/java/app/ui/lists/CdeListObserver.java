/*
 * Sorts the orders sent into three groups for ListCdeFragment's adapter: delivered, still pending
 * and expired, and writes the total count. An order with a delivered date counts as delivered,
 * whatever its delivered flag. Otherwise, a delivery date after now makes it pending and any other
 * date makes it expired. An empty list writes a total of zero.
 */
package app.ui.lists;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapters.OrderListAdapter;
import app.adapters.SkuComparator;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.listes.ListCdeFragment;
import com.galdedex.couture.models.Cde;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class CdeListObserver implements Observer
{
	public final ListCdeFragment fragment;

	@Override
	public final void onChanged(Object object)
	{
		List<Cde> list = (List<Cde>) object;
		fragment.listener.onCdeCount(list.size());
		// An empty list clears the adapter's groups and shows the empty view.
		if (list.size() > 0)
		{
			HashMap<String, List<Cde>> childrenByGroup = new HashMap<>();
			List<Cde> encourList = new ArrayList<>();
			List<Cde> deliveredList = new ArrayList<>();
			List<Cde> exprList = new ArrayList<>();
			for(Cde cd: list)
			{
				if (cd.getDateIsLivre() != null)
				{
					deliveredList.add(cd);
				}
				else if(cd.getDateLivraisonCde() > Calendar.getInstance().getTimeInMillis())
				{
					// The current time is read again for each order; a delivery date equal to that
					// instant counts as expired.
					encourList.add(cd);
				}
				else
				{
					exprList.add(cd);
				}

				//order groups
				childrenByGroup.put("2" + fragment.getString(R.string.CdeNonLivre), encourList);
				// These puts run on every pass with the same three list objects, so the map ends
				// with exactly three entries that share the lists filled by later orders.
				childrenByGroup.put("3" + fragment.getString(R.string.CdeLivre), deliveredList);
				childrenByGroup.put("1" + fragment.getString(R.string.cdeExpire), exprList);
			}

			// The total uses list.size(), the same count given to the listener, filled into the
			// totalCdes format string.
			fragment.views.totalText.setText(String.format(fragment.getString(R.string.totalCdes), list.size()));

			final OrderListAdapter adapter = fragment.adapter;
			adapter.childrenByGroup = childrenByGroup;
			// The group order comes from sorting the digit-prefixed keys with SkuComparator, not
			// from the map.
			adapter.groups = new ArrayList<>(childrenByGroup.keySet());
			Collections.sort(adapter.groups, SkuComparator.INSTANCE);
			adapter.notifyDataSetChanged();
			fragment.views.emptyView.setVisibility(View.GONE);
		}
		else
		{
			fragment.views.totalText.setText(String.format(fragment.getString(R.string.totalCdes), 0));
			fragment.adapter.childrenByGroup = new HashMap<>();
			fragment.adapter.groups = new ArrayList<>();
			fragment.adapter.notifyDataSetChanged();
			fragment.views.emptyView.setVisibility(View.VISIBLE);
		}
		fragment.views.progressBar.setVisibility(View.GONE);
	}

	public CdeListObserver(ListCdeFragment fragment)
	{
		this.fragment = fragment;
	}
}
