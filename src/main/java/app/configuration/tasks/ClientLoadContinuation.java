package app.configuration.tasks;

import app.dao.ClientDao;
import app.phone.format.Converters;
import app.util.AppUtils;

import c.e.d.r.w;

import com.galdedex.couture.activity.configurations.ChooseProfileActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Client;
import com.galdedex.couture.models.User;

import java.util.List;

public final class ClientLoadContinuation implements c.e.b.b.h.b_2 {
    public final ChooseProfileActivity activity;
    public final LocalDatabase database;
    public final User user;

    public ClientLoadContinuation(ChooseProfileActivity activity, LocalDatabase database, User user) {
        this.activity = activity;
        this.database = database;
        this.user = user;
    }

    @SuppressWarnings("All")
    @Override
    public Object a(c.e.b.b.h.h task) {
        // Clients are saved only when the check passes and a result exists; otherwise the chain
        // still moves on to step 3.
        if (task.q() && task.n() != null) {
            final List<Client> clients = ((w) task.n()).j(Client.class);
            final ClientDao clientDao = database.clientDao();
            database.mQueryExecutor.execute(new ClientInsertTask(clientDao, clients));
            for (Client client : clients) {
                client.getNom();
                client.getPrenom();
                client.getStatus();
                final User currentUser = AppUtils.currentUser;
            }
            clients.size();
            final User currentUser = AppUtils.currentUser;
        }
        activity.progress.setValue(3);
        // Returns the cdes query for the same idEts so the load chain continues.
        return Converters.getCdesRef(user.getIdEts()).a();
    }
}
