/*
 * Creates a model only if no non-deleted model already has its designation. ModeleCreateTask
 * queries the modele table by designation on a background thread. It either stops with code 10 or
 * inserts the model, journals a localized message naming it, and returns 25. The code goes to the
 * static status callback on the main thread.
 */
package app.viewmodel;

import android.app.Application;
import android.database.Cursor;
import android.os.AsyncTask;

import app.dao.ModeleDao;
import app.dao.ModeleDaoImpl;
import app.dao.OperationDao;
import app.phone.format.Converters;
import app.util.AppUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galdedex.couture.R;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Modele;

public class ModeleViewModel extends AndroidViewModel {
    /**
     * Shared by all tasks and called without a check in onPostExecute, so set it before executing
     * one.
     */
    public static ResultCallback status;

    public ModeleViewModel(Application application) {
        super(application);
    }

    public static class ModeleCreateTask extends AsyncTask<Modele, Void, Integer> {
        public String createMessage;
        public OperationDao journalDao;
        public ModeleDao modeleDao;

        public ModeleCreateTask(Application application) {
            this.modeleDao = LocalDatabase.getInstance(application).getModeleDao();
            this.journalDao = LocalDatabase.getInstance(application).getOperationDao();
            this.createMessage = application.getString(R.string.setJourCreeNouveauModele);
        }

        @Override
        public Integer doInBackground(Modele... modeles) {
            Modele modele = modeles[0];
            String designationModele = modele.getDesignationModele();
            ModeleDaoImpl modeleDaoImpl = (ModeleDaoImpl) this.modeleDao;
            // A row whose status is 'deleted' does not block creation, so a deleted designation
            // can be reused; a null status counts as live.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from modele where designationModele=? and (status is null or status<>'deleted')",
                    1);
            if (designationModele == null) {
                // A null designation binds SQL NULL, which designationModele=? never matches, so
                // such a model is never reported as a duplicate.
                query.bindNull(1);
            } else {
                query.bindString(1, designationModele);
            }
            modeleDaoImpl.__db.assertNotSuspendingTransaction();
            Modele existingModele = null;
            Cursor cursor = DBUtil.query(modeleDaoImpl.__db, query, false, null);
            try {
                int designationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "designationModele");
                int listeChampsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "listeChamps");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                // Only the first row is mapped, and below only its presence is used.
                if (cursor.moveToFirst()) {
                    existingModele = new Modele();
                    existingModele.setDesignationModele(cursor.getString(designationIndex));
                    existingModele.setListeChamps(Converters.toListeChamps(cursor.getString(listeChampsIndex)));
                    existingModele.setStatus(cursor.getString(statusIndex));
                }
            } finally {
                // The cursor and the pooled query are both released before any insert runs.
                cursor.close();
                query.release();
            }
            // 10: a modele with this designation already exists, 25: modele created
            if (existingModele != null) {
                return 10;
            }
            this.modeleDao.insert(modele);
            // The formatted text replaces the template in the field as well as filling the local
            // used for logging.
            String message = this.createMessage = String.format(this.createMessage, modele.getDesignationModele());
            this.journalDao.logUpdate(message, AppUtils.currentUser);
            return 25;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            ModeleViewModel.status.onResult(result);
        }
    }
}
