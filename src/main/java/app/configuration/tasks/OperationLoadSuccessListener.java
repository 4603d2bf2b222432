/*
 * Last step of the profile data load. It maps the operations query result to Operation objects,
 * queues an OperationInsertTask on the database executor, sets progress to 7 and tells the
 * activity that loading is done.
 */
package app.configuration.tasks;

import com.google.firebase.firestore.QuerySnapshot;

import com.galdedex.couture.activity.configurations.ChooseProfileActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Operation;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public final class OperationLoadSuccessListener implements OnSuccessListener {
    public final ChooseProfileActivity activity;
    public final LocalDatabase database;

    public OperationLoadSuccessListener(ChooseProfileActivity activity, LocalDatabase database) {
        this.activity = activity;
        this.database = database;
    }

    @SuppressWarnings("All")
    @Override
    public void onSuccess(Object o) {
        // There is no success or null check here, because a success listener runs only for a
        // successful task.
        final QuerySnapshot snapshot = (QuerySnapshot) o;
        final List<Operation> operations = snapshot.toObjects(Operation.class);
        database.mQueryExecutor.execute(new OperationInsertTask(database, operations));
        activity.progress.setValue(7);
        activity.onDataLoaded();
    }
}
