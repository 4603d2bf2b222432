/*
 * Runs after a cloud query finishes. When the query succeeded with a result, it maps the documents
 * to Cde objects and queues a CdeInsertTask on the database executor. Progress then moves to 4,
 * and a new query for the modeles of the user's establishment is returned so the chain continues
 * with it.
 */
package app.configuration.tasks;

import app.phone.format.Converters;

import com.google.firebase.firestore.QuerySnapshot;

import com.galdedex.couture.activity.configurations.ChooseProfileActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Cde;
import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class CdeLoadContinuation implements Continuation {
    public final ChooseProfileActivity activity;
    public final LocalDatabase database;
    public final User user;

    public CdeLoadContinuation(ChooseProfileActivity activity, LocalDatabase database, User user) {
        this.activity = activity;
        this.database = database;
        this.user = user;
    }

    @SuppressWarnings("All")
    @Override
    public Object then(Task task) {
        if (task.isSuccessful() && task.getResult() != null) {
            final QuerySnapshot snapshot = (QuerySnapshot) task.getResult();
            final List<Cde> cdes = snapshot.toObjects(Cde.class);
            // execute only queues the insert, so the rows may not be written yet when progress
            // moves on.
            database.mQueryExecutor.execute(new CdeInsertTask(database.getCdeDao(), cdes));
        }
        activity.progress.setValue(4);
        return Converters.getModelesRef(user.getIdEts()).get();
    }
}
