/*
 * Opens a ChoisirDateDialogFragment over the order fragment with code 300, shown under the tag
 * "dialogDate"; ShowOrderDatePickerListener differs only in passing 150.
 */
package app.couture.fragments.listeners;

import android.view.View;

import com.galdedex.couture.fragments.simples.CdeFragment;
import com.galdedex.couture.fragments.simples.ChoisirDateDialogFragment;

import java.util.Objects;

public final class ShowDeliveryDatePickerListener implements View.OnClickListener
{
	public final CdeFragment fragment;

	@Override
	public final void onClick(View v)
	{
		CdeFragment f = fragment;
		Objects.requireNonNull(f);
		final ChoisirDateDialogFragment cdf = new ChoisirDateDialogFragment(300, f);
		cdf.show(f.getParentFragmentManager(), "dialogDate");
	}

	public ShowDeliveryDatePickerListener(CdeFragment fragment)
	{
		this.fragment = fragment;
	}
}
