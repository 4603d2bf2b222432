package app.adapters;

import android.view.View;

import com.galdedex.couture.models.Cde;

public final class CdeClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final Cde cde;

    @Override
    public final void onClick(View view) {
        OrderListAdapter orderListAdapter = this.adapter;
        Cde cde = this.cde;
        // Marks the order ready by its id through the adapter's fragment, which must be set before
        // any row is clicked.
        orderListAdapter.fragment.updateCde(cde.getIdCde());
    }

    public CdeClickListener(OrderListAdapter orderListAdapter, Cde cde) {
        this.adapter = orderListAdapter;
        this.cde = cde;
    }
}
