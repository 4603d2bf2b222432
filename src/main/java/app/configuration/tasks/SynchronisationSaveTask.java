/*
 * Stores one Synchronisation record in the local database inside a transaction. The database is
 * fetched through LocalDatabase.getInstance with the activity rather than passed in.
 */
package app.configuration.tasks;

import app.dao.SynchronisationDaoImpl;

import com.galdedex.couture.activity.configurations.ChooseProfileActivity;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Synchronisation;

public final class SynchronisationSaveTask implements Runnable {
    public final ChooseProfileActivity activity;
    public final Synchronisation synchronisation;

    public SynchronisationSaveTask(ChooseProfileActivity activity, Synchronisation synchronisation) {
        this.activity = activity;
        this.synchronisation = synchronisation;
    }

    @Override
    public void run() {
        final LocalDatabase database = LocalDatabase.getInstance(activity);
        // Casting to SynchronisationDaoImpl exposes its database and insertion adapter; any other
        // DAO implementation throws ClassCastException.
        final SynchronisationDaoImpl synchronisationDao = (SynchronisationDaoImpl) database.getSynchronisationDao();
        // Inserts the entity inside a transaction
        synchronisationDao.__db.assertNotSuspendingTransaction();
        synchronisationDao.__db.beginTransaction();
        try {
            synchronisationDao.__insertionAdapterOfSynchronisation.insert(synchronisation);
            synchronisationDao.__db.setTransactionSuccessful();
        } finally {
            // Called in finally so that the insert commits only when setTransactionSuccessful ran;
            // if insert throws, it is rolled back and the exception still propagates.
            synchronisationDao.__db.endTransaction();
        }
    }
}
