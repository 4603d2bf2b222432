/*
 * Runs after the modeles query finishes. On success with a result, it maps the documents to Modele
 * objects and queues a ModeleInsertTask on the database executor. Progress then moves to 5, and a
 * new query for the mesures of the user's establishment is returned so the chained task continues
 * with it.
 */
package app.configuration.tasks;

import app.phone.format.Converters;

import com.google.firebase.firestore.QuerySnapshot;

import com.galdedex.couture.activity.configurations.ChooseProfileActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Modele;
import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class ModeleLoadContinuation implements Continuation {
    public final ChooseProfileActivity activity;
    public final LocalDatabase database;
    public final User user;

    public ModeleLoadContinuation(ChooseProfileActivity activity, LocalDatabase database, User user) {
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
            final List<Modele> modeles = snapshot.toObjects(Modele.class);
            database.mQueryExecutor.execute(new ModeleInsertTask(database.getModeleDao(), modeles));
        }
        activity.progress.setValue(5);
        return Converters.getMesuresRef(user.getIdEts()).get();
    }
}
