/*
 * Sorts the orders sent into six groups for ListCdeFragment's expandable adapter: due today,
 * tomorrow, within eight days, later, overdue, and delivered. Orders whose delivery date plus 90
 * days is already past are deleted through the view model and go into no group. The count given to
 * the listener is the full list size, taken before any deletion or null skipping. In both branches
 * the progress bar is hidden at the end.
 */
package app.ui.lists;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapters.OrderListAdapter;
import app.adapters.SkuComparator;
import app.util.AppUtils;

import com.galdedex.couture.R;
import com.galdedex.couture.fragments.listes.ListCdeFragment;
import com.galdedex.couture.models.Cde;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class CdeCategorizedObserver implements Observer
{
	public final ListCdeFragment fragment;

	@Override
	public final void onChanged(Object object)
	{
		List<Cde> list = (List<Cde>) object;
		Objects.requireNonNull(fragment);
		fragment.listener.onCdeCount(list.size());
		// An empty list clears the adapter's groups and shows the empty view.
		if (list.size() > 0)
		{
			HashMap<String, List<Cde>> childrenByGroup = new HashMap<>();
			List<Cde> todayList = new ArrayList<>();
			List<Cde> tomorrowList = new ArrayList<>();
			List<Cde> nextEightDaysList = new ArrayList<>();
			List<Cde> other = new ArrayList<>();
			List<Cde> passedList = new ArrayList<>();
			List<Cde> deliveredList = new ArrayList<>();
			for (Cde cd: list)
			{
				if (cd != null)
				{
					// The reference calendars are taken again for each order, so every comparison
					// uses the current time of day, not midnight.
					final Calendar nowCal = Calendar.getInstance();
					Calendar tomorrowCal = Calendar.getInstance();
					final Calendar nextWeekCal = Calendar.getInstance();

					// tomorrowCal is now plus one day and nextWeekCal now plus eight. E.g. with
					// now on day 100 at 12:00, a delivery on day 101 goes to tomorrow, day 105 to
					// the eight-day group, day 108 at 10:00 too, and day 108 at 14:00 or later to
					// other.
					tomorrowCal.add(Calendar.DAY_OF_YEAR, 1);
					nextWeekCal.add(Calendar.DAY_OF_YEAR, 8);
					Calendar deliveryDate = AppUtils.toCalendar(cd.getDateLivraisonCde());
					// This 90-day test runs before the delivered flag is read, so delivered orders
					// are deleted by it as well.
					deliveryDate.add(Calendar.DAY_OF_YEAR, 90);
					// orders whose delivery date is more than 90 days old are removed
					if (deliveryDate.before(nowCal))
					{
						// A deleted order is left out of every group in this pass.
						fragment.viewModel.deleteCde(cd.getIdCde());
					}
					else if(! cd.getIsLivre())
					{
						// The calendar is rebuilt because the one above was moved forward 90 days.
						deliveryDate = AppUtils.toCalendar(cd.getDateLivraisonCde());
						// A delivery on the same day and year counts as today even when its hour
						// has passed, e.g. due at 09:00 with now at 16:00; only earlier days reach
						// the overdue check.
						if (deliveryDate.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR)
								&& deliveryDate.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR))
						{
							todayList.add(cd);
						}
						else if (deliveryDate.before(nowCal))
						{
							passedList.add(cd);
						}
						else if (deliveryDate.get(Calendar.DAY_OF_YEAR) ==
								 tomorrowCal.get(Calendar.DAY_OF_YEAR)
								&& deliveryDate.get(Calendar.YEAR) == tomorrowCal.get(Calendar.YEAR))
						{
							tomorrowList.add(cd);
						}
						else if (deliveryDate.before(nextWeekCal))
						{
							nextEightDaysList.add(cd);
						}
						else
						{
							other.add(cd);
						}
					}
					else
					{
						deliveredList.add(cd);
					}
				}
			}
			//order groups
			childrenByGroup.put("1" + fragment.getString(R.string.today), todayList);
			childrenByGroup.put("2" + fragment.getString(R.string.tomorrow), tomorrowList);
			childrenByGroup.put("3" + fragment.getString(R.string.dans7Jours), nextEightDaysList);
			childrenByGroup.put("4" + fragment.getString(R.string.plus7Jours), other);
			childrenByGroup.put("5" + fragment.getString(R.string.livraison_expire), passedList);
			childrenByGroup.put("6" + fragment.getString(R.string.livre), deliveredList);

			final OrderListAdapter adapter = fragment.adapter;
			adapter.childrenByGroup = childrenByGroup;
			// A HashMap gives no key order, so the group list is a copy of the keys, each with a
			// leading digit before its localized title, sorted with SkuComparator.
			adapter.groups = new ArrayList<>(childrenByGroup.keySet());
			Collections.sort(adapter.groups, SkuComparator.INSTANCE);
			adapter.notifyDataSetChanged();
			fragment.adapter.notifyDataSetChanged();
			// The non-empty branch hides both the total and the empty views; the empty branch
			// shows the empty view and leaves the total view untouched.
			fragment.views.totalText.setVisibility(View.GONE);
			fragment.views.emptyView.setVisibility(View.GONE);
		}
		else
		{
			fragment.adapter.childrenByGroup = new HashMap<>();
			fragment.adapter.groups = new ArrayList<>();
			fragment.adapter.notifyDataSetChanged();
			fragment.views.emptyView.setVisibility(View.VISIBLE);
		}
		fragment.views.progressBar.setVisibility(View.GONE);
	}

	public CdeCategorizedObserver(ListCdeFragment fragment)
	{
		this.fragment = fragment;
	}
}
