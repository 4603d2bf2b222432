/*
 * Fills the order details screen from each Cde value the observed source sends. The text fields
 * get the description, the two dates, the advance and the amount. The delivered-date row and the
 * two check boxes follow the delivered and ready flags, and the remaining balance is worked out
 * here rather than read from the order.
 */
package app.couture.fragments.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import ui.binding.ConsulterCdeBinding;
import app.util.AppUtils;

import com.galdedex.couture.models.Cde;

public final class CdeDetailsObserver implements Observer
{
	public final ConsulterCdeBinding binding;

	@Override
	public final void onChanged(Object obj)
	{
		ConsulterCdeBinding b = binding;
		Cde currentOrder = (Cde) obj;
		b.detailText.setText(currentOrder.getDetailCde());
		b.dateLivraisonText.setText(AppUtils.formatDateMillis(currentOrder.getDateLivraisonCde(), false));
		b.dateCdeText.setText(AppUtils.formatDateMillis(currentOrder.getDateCde(), false));
		b.avanceText.setText(String.valueOf(currentOrder.getAvanceCde()));
		b.montantText.setText(String.valueOf(currentOrder.getMontantCde()));
		// getDateIsLivre is read only for delivered orders, whose delivered-date row is shown; for
		// the rest, it is hidden.
		if (currentOrder.getIsLivre())
		{
			b.dateLivreText.setText(AppUtils.formatDateMillis(currentOrder.getDateIsLivre().longValue(), true));
			b.dateLivreText.setVisibility(View.VISIBLE);
			b.dateLivreLabel.setVisibility(View.VISIBLE);
		}
		else
		{
			b.dateLivreText.setVisibility(View.GONE);
			b.dateLivreLabel.setVisibility(View.GONE);
		}
		// A delivered order is also shown as ready, even when its ready flag is false.
		b.readyCheck.setChecked(currentOrder.getIsReady() || currentOrder.getIsLivre());
		b.livreCheck.setChecked(currentOrder.getIsLivre());
		// The balance is amount minus advance, e.g. 15000 - 4000 shows 10000; a negative result is
		// shown as it comes.
		b.resteText.setText(String.valueOf(currentOrder.getMontantCde() - currentOrder.getAvanceCde()));
	}

	public CdeDetailsObserver(ConsulterCdeBinding binding)
	{
		this.binding = binding;
	}
}
