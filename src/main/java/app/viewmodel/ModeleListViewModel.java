/*
 * Exposes the models whose status is null or anything but 'deleted', sorted by designation, as
 * LiveData that re-queries when the modele table changes. DeleteModeleTask soft-deletes one model
 * by id: it runs the DAO's prepared soft-delete statement in a transaction, writes a journal entry
 * holding the id, then sends 30 to the static notifier.
 */
package app.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.ModeleDao;
import app.dao.ModeleDaoImpl;
import app.dao.ModeleQuery;
import app.dao.OperationDao;
import app.util.AppUtils;

import com.galdedex.couture.R;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Modele;

import java.util.List;

public class ModeleListViewModel extends AndroidViewModel {
    public static ResultCallback notifier;

    public LiveData<List<Modele>> modeles;

    public ModeleListViewModel(@NonNull Application app) {
        super(app);
        ModeleDaoImpl modeleDao = (ModeleDaoImpl) LocalDatabase.getInstance(app).getModeleDao();
        // A null status counts as live, since a plain `status<>'deleted'` would drop null rows;
        // the 0 is the bind-argument count, as the query has no parameters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from modele where (status is null or status<>'deleted') order by designationModele asc",
                0);
        // The invalidation tracker reruns ModeleQuery whenever "modele" is invalidated, so a soft
        // delete refreshes observers; false means the query is not run inside a transaction.
        modeles = modeleDao.__db.getInvalidationTracker().createLiveData(new String[]{"modele"}, false, new ModeleQuery(modeleDao, query));
    }

    public static class DeleteModeleTask extends AsyncTask<String, Void, Void> {
        private ModeleDao modeleDao;
        private OperationDao journalDao;
        private String deleteMessage;

        public DeleteModeleTask(Application app) {
            this.modeleDao = LocalDatabase.getInstance(app).getModeleDao();
            this.journalDao = LocalDatabase.getInstance(app).getOperationDao();
            // Holds the raw format template until doInBackground replaces it with the text
            // formatted with the id.
            deleteMessage = app.getString(R.string.setJourSupprimerModele);
        }

        @Override
        protected Void doInBackground(String... strings) {
            String id = strings[0];
            ModeleDaoImpl modeleDaoImpl = (ModeleDaoImpl) modeleDao;
            modeleDaoImpl.__db.assertNotSuspendingTransaction();
            // The statement comes from a shared pool and is released in the finally block, so it
            // goes back even when the update throws.
            SupportSQLiteStatement stmt = modeleDaoImpl.__preparedStmtOfSoftDelete.acquire();
            // A null id binds SQL NULL instead of a string.
            if (id == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindString(1, id);
            }
            modeleDaoImpl.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Without this mark, endTransaction rolls the soft delete back.
                modeleDaoImpl.__db.setTransactionSuccessful();
            } finally {
                modeleDaoImpl.__db.endTransaction();
                modeleDaoImpl.__preparedStmtOfSoftDelete.release(stmt);
            }
            deleteMessage = String.format(deleteMessage, id);
            journalDao.logUpdate(deleteMessage, AppUtils.currentUser);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            notifier.onResult(30);
        }
    }
}
