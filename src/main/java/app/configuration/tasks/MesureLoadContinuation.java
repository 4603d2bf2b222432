/*
 * Runs after the mesures query finishes. On success with a result, it maps the documents to Mesure
 * objects and queues a MesureInsertTask on the database executor. Progress then moves to 6, and a
 * query for the operations of the user's establishment is returned so the chain continues with it.
 */
package app.configuration.tasks;

import app.couture.sync.DatabaseRefs;

import com.google.firebase.firestore.QuerySnapshot;

import com.galdedex.couture.activity.configurations.ChooseProfileActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Mesure;
import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class MesureLoadContinuation implements Continuation {
    public final ChooseProfileActivity activity;
    public final LocalDatabase database;
    public final User user;

    public MesureLoadContinuation(ChooseProfileActivity activity, LocalDatabase database, User user) {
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
            final QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
            final List<Mesure> mesures = snapshot.toObjects(Mesure.class);
            database.mQueryExecutor.execute(new MesureInsertTask(database.getMesureDao(), mesures));

        }
        activity.progress.setValue(6);
        // Unlike the earlier steps, this reference comes from DatabaseRefs rather than Converters.
        return DatabaseRefs.getOperationsRef(user.getIdEts()).get();
    }
}
