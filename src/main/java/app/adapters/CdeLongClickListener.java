/*
 * Records the long-pressed row's Cde in the adapter's selectedCde, then returns false so the long
 * click stays unconsumed and default handling such as a context menu proceeds.
 */
package app.adapters;

import android.view.View;

import com.galdedex.couture.models.Cde;

public final class CdeLongClickListener implements View.OnLongClickListener {
    public final OrderListAdapter adapter;
    public final Cde cde;

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.selectedCde = this.cde;
        return false;
    }

    public CdeLongClickListener(OrderListAdapter orderListAdapter, Cde cde) {
        this.adapter = orderListAdapter;
        this.cde = cde;
    }
}
