/*
 * Creates an order (Cde) off the main thread and journals it. CdeSaveTask inserts the Cde and
 * fills a localized template with the client's name, the amounts and the order date. It logs that
 * text against AppUtils.currentUser and echoes the caller's request code back to the static status
 * callback on the main thread.
 */
package app.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import app.dao.CdeDao;
import app.dao.OperationDao;
import app.util.AppUtils;

import androidx.lifecycle.AndroidViewModel;

import com.galdedex.couture.R;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Cde;

public class CdeCreateViewModel extends AndroidViewModel {
    /**
     * Shared by all tasks and called without a check in onPostExecute, so it must be set before a
     * task completes.
     */
    public static ResultCallback status;

    /**
     * objects[0] is a request code and objects[1] a Cde; the cde goes through insert and is
     * then journaled.
     */
    public static class CdeSaveTask extends AsyncTask<Object, Void, Integer> {
        public CdeDao cdeDao;
        public final OperationDao journalDao;
        public String message;

        public CdeSaveTask(Application application) {
            this.cdeDao = LocalDatabase.getInstance(application).getCdeDao();
            this.journalDao = LocalDatabase.getInstance(application).getOperationDao();
            // Holds only the raw template at this point; doInBackground overwrites it with the
            // formatted text.
            this.message = application.getString(R.string.setJourNouvelleCde);
        }

        @Override
        public Integer doInBackground(Object... objects) {
            // The code is parsed from toString(), so either an Integer or a numeric String works.
            // Anything else throws NumberFormatException before the insert.
            int requestCode = Integer.parseInt(objects[0].toString());
            Cde cde = (Cde) objects[1];
            this.cdeDao.insert(cde);
            // Fills the template's placeholders in this order: full name as "nom prenom", montant,
            // avance, and the order date formatted by AppUtils.formatDateMillis with false.
            this.message = String.format(this.message, cde.getNomClient() + " " + cde.getPrenomClient(), cde.getMontantCde(), cde.getAvanceCde(), AppUtils.formatDateMillis(cde.getDateCde(), false));
            this.journalDao.logUpdate(this.message, AppUtils.currentUser);
            return requestCode;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            CdeCreateViewModel.status.onResult(result);
        }
    }

    public CdeCreateViewModel(Application application) {
        super(application);
    }
}
