/*
 * Pairs a billing Purchase with the card payment list fragment it belongs to; both fields are
 * final and are set once in the constructor.
 */
package app.ui.lists;

import com.android.billingclient.api.Purchase;
import com.galdedex.couture.fragments.listes.CardPaymentListFragment;

public final class CardPaymentItem
{
	public final Purchase purchase;
	public final CardPaymentListFragment fragment;

	public CardPaymentItem(CardPaymentListFragment fragment, Purchase purchase)
	{
		this.fragment = fragment;
		this.purchase = purchase;
	}
}
