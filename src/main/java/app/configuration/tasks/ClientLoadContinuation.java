/*
 * Runs after the clients query finishes. On success with a result, it maps the documents to Client
 * objects and queues a ClientInsertTask on the database executor. Progress then moves to 3, and a
 * new query for the cdes of the user's establishment is returned so the chained task continues
 * with it.
 */
package app.configuration.tasks;

import app.phone.format.Converters;

import com.google.firebase.firestore.QuerySnapshot;

import com.galdedex.couture.activity.configurations.ChooseProfileActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Client;
import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class ClientLoadContinuation implements Continuation {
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
    public Object then(Task task) {
        // A failed task or a null result skips the insert, but progress and the chain still
        // advance.
        if (task.isSuccessful() && task.getResult() != null) {
            final List<Client> clients = ((QuerySnapshot) task.getResult()).toObjects(Client.class);
            database.mQueryExecutor.execute(new ClientInsertTask(database.getClientDao(), clients));
        }
        activity.progress.setValue(3);
        return Converters.getCdesRef(user.getIdEts()).get();
    }
}
