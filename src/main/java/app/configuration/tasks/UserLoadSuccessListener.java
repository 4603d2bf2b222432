/*
 * First step of the profile data load. It maps the users query result to User objects, appends the
 * given user, queues a UserInsertTask to write them all locally and sets progress to 1.
 */
package app.configuration.tasks;

import com.google.firebase.firestore.QuerySnapshot;

import com.galdedex.couture.activity.configurations.ChooseProfileActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.User;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public final class UserLoadSuccessListener implements OnSuccessListener {
    public final ChooseProfileActivity activity;
    public final User user;
    public final LocalDatabase database;

    public UserLoadSuccessListener(ChooseProfileActivity activity, User user, LocalDatabase database) {
        this.activity = activity;
        this.user = user;
        this.database = database;
    }

    @SuppressWarnings("All")
    @Override
    public void onSuccess(Object o) {
        final QuerySnapshot snapshot = (QuerySnapshot) o;
        final List<User> users = snapshot.toObjects(User.class);
        // The given user is added after the queried ones, so it is written even when the query
        // returned nothing; if it was also returned, the batch holds it twice.
        users.add(user);
        database.mQueryExecutor.execute(new UserInsertTask(database.getUserDao(), users));
        activity.progress.setValue(1);
    }
}
