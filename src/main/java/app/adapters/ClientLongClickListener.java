/*
 * Stores the long-pressed Client in the static ClientsAdapter.selectedClient and returns false, so
 * the press isn't consumed and a context menu can follow.
 */
package app.adapters;

import android.view.View;

import com.galdedex.couture.models.Client;

public final class ClientLongClickListener implements View.OnLongClickListener {
    public final Client client;

    @Override
    public final boolean onLongClick(View view) {
        ClientsAdapter.selectedClient = this.client;
        return false;
    }

    public ClientLongClickListener(Client client) {
        this.client = client;
    }
}
