/*
 * Marks an order as deleted, ready or delivered in the local database on an AsyncTask, writes a
 * journal line for each change, then sends an action code to the static callback. UpdateCdeTask
 * works with the DAO implementation's internal fields. It loads the live order by id, runs one
 * prepared statement in a transaction and returns 30, 40 or 35, or 0 when no live order matches.
 * Both cdeDao and callback are static, so a view model must be built and the callback assigned
 * before a task runs.
 */
package app.viewmodel;

import android.app.Application;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import com.galdedex.couture.R;
import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Cde;

import app.dao.CdeDao;
import app.dao.CdeDaoImpl;
import app.dao.OperationDao;
import app.util.AppUtils;

import java.util.Calendar;
import java.util.List;

public class CdeViewModel extends AndroidViewModel {
    public LiveData<List<Cde>> cdes;
    /**
     * Each constructor call replaces this shared DAO, and UpdateCdeTask reads it through this
     * field.
     */
    public static CdeDao cdeDao;
    /**
     * Must be set before a task finishes, because onPostExecute calls it without a null check.
     */
    public static ResultCallback callback;

    public CdeViewModel(Application application) {
        super(application);
        cdeDao = LocalDatabase.getInstance(application).getCdeDao();
    }


    //Lance la suppression de la commande (action 30) en arriere-plan
    public void deleteCde(String idCde) {
        // Code 30 runs the delete branch of UpdateCdeTask. The outcome arrives through the static
        // callback.
        new UpdateCdeTask(mApplication).execute(30, idCde);
    }

    /**
     * Arguments: objects[0] is the action code as an Integer, objects[1] is the order id, and
     * objects[2] is the acting user for codes 40 and 35.
     */
    public static class UpdateCdeTask extends AsyncTask<Object, Integer, Integer> {
        public final Application application;
        /**
         * Journal DAO that records a text line for every change that succeeds.
         */
        public final OperationDao journalDao;

        public UpdateCdeTask(Application application) {
            this.application = application;
            journalDao = LocalDatabase.getInstance(application).getOperationDao();
        }

        @Override
        public Integer doInBackground(Object[] objects) {
            int actionType = (Integer) objects[0];
            // toString is called on the id argument, so a null id fails here.
            String idCde = objects[1].toString();

            //Chargement de la commande non supprimee
            CdeDaoImpl cdeDaoImpl = (CdeDaoImpl) cdeDao;
            // A null status counts as live, so soft-deleted orders are never loaded and cannot be
            // changed again.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from cde where idCde=? and (status is null or status<>'deleted')", 1);
            if (idCde == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, idCde);
            }
            // Room's guard against running this blocking query inside a suspending transaction on
            // the current thread.
            cdeDaoImpl.__db.assertNotSuspendingTransaction();
            Cursor cursor = DBUtil.query(cdeDaoImpl.__db, query, false, null);
            Cde cde;
            try {
                // Column lookups throw at once if the table lacks a column, before any row is
                // read.
                int idCdeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idCde");
                int idClientIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idClient");
                int dateCdeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateCde");
                int detailCdeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detailCde");
                int avanceCdeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avanceCde");
                int montantCdeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "montantCde");
                int dateLivraisonCdeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateLivraisonCde");
                int nomClientIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nomClient");
                int prenomClientIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prenomClient");
                int idUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idUser");
                int nomUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nomUser");
                int prenomUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prenomUser");
                int dateIsReadyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateIsReady");
                int dateIsLivreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateIsLivre");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                // Only the first matching row is read.
                if (cursor.moveToFirst()) {
                    cde = new Cde();
                    cde.setIdCde(cursor.getString(idCdeIndex));
                    cde.setIdClient(cursor.getString(idClientIndex));
                    cde.setDateCde(cursor.getLong(dateCdeIndex));
                    cde.setDetailCde(cursor.getString(detailCdeIndex));
                    cde.setAvanceCde(cursor.getInt(avanceCdeIndex));
                    cde.setMontantCde(cursor.getInt(montantCdeIndex));
                    // getLong gives 0 for a null column, so a missing delivery date becomes 0
                    // here, while the two status dates below stay null.
                    cde.setDateLivraisonCde(cursor.getLong(dateLivraisonCdeIndex));
                    cde.setNomClient(cursor.getString(nomClientIndex));
                    cde.setPrenomClient(cursor.getString(prenomClientIndex));
                    cde.setIdUser(cursor.getString(idUserIndex));
                    cde.setNomUser(cursor.getString(nomUserIndex));
                    cde.setPrenomUser(cursor.getString(prenomUserIndex));
                    cde.setDateIsReady(cursor.isNull(dateIsReadyIndex) ? null
                            : Long.valueOf(cursor.getLong(dateIsReadyIndex)));
                    cde.setDateIsLivre(cursor.isNull(dateIsLivreIndex) ? null
                            : Long.valueOf(cursor.getLong(dateIsLivreIndex)));
                    cde.setStatus(cursor.getString(statusIndex));
                } else {
                    cde = null;
                }
            } finally {
                // The cursor is closed and the query is returned to Room's pool even if the
                // mapping throws.
                cursor.close();
                query.release();
            }
            // An order already deleted or absent is left as it is, and the callback gets 0.
            if (cde == null) {
                return 0;
            }

            String msg;
            switch (actionType) {
                /*
                 * Supression de commande
                 * */
                case 30:
                    cdeDaoImpl.__db.assertNotSuspendingTransaction();
                    // Uses the DAO's shared prepared statement, whose only parameter is the order
                    // id.
                    FrameworkSQLiteStatement deleteStmt = cdeDaoImpl.__preparedStmtOfMarkDeletedById.acquire();
                    if (idCde == null) {
                        deleteStmt.mDelegate.bindNull(1);
                    } else {
                        deleteStmt.mDelegate.bindString(1, idCde);
                    }
                    // On failure the transaction is ended and the statement released before the
                    // error is rethrown, so the statement stays usable.
                    cdeDaoImpl.__db.beginTransaction();
                    try {
                        deleteStmt.executeUpdateDelete();
                        cdeDaoImpl.__db.setTransactionSuccessful();
                    } catch (Throwable e) {
                        cdeDaoImpl.__db.endTransaction();
                        cdeDaoImpl.__preparedStmtOfMarkDeletedById.release(deleteStmt);
                        throw e;
                    }
                    // On success the transaction ends, and the shared statement's in-use flag is
                    // cleared, but only when the statement is the cached one, so later calls can
                    // acquire it again.
                    cdeDaoImpl.__db.endTransaction();
                    SharedSQLiteStatement deleteStatement = cdeDaoImpl.__preparedStmtOfMarkDeletedById;
                    if (deleteStmt == deleteStatement.mStmt) {
                        deleteStatement.mLock.set(false);
                    }
                    // The message takes client name, first name, total amount, advance paid and
                    // the delivery date in full date with short time.
                    msg = application.getString(R.string.setJourCdeSupprime, cde.getNomClient(), cde.getPrenomClient(),
                            cde.getMontantCde(), cde.getAvanceCde(),
                            AppUtils.formatDateMillis(cde.getDateLivraisonCde(), true));
                    journalDao.logUpdate(msg, AppUtils.currentUser);
                    // Returns the code itself so the callback can tell which action finished.
                    return 30;

                /*
                 * Date cde prete
                 * */
                case 40:
                    // A missing third argument throws here, so codes 40 and 35 need the acting
                    // user.
                    String isReadyActionUser = objects[2].toString();
                    // The ready date is the current device time in milliseconds.
                    long dateIsReady = Calendar.getInstance().getTimeInMillis();
                    cdeDaoImpl.__db.assertNotSuspendingTransaction();
                    FrameworkSQLiteStatement readyStmt = cdeDaoImpl.__preparedStmtOfUpdateReady.acquire();
                    // Parameters are bound in this order: 1 ready time, 2 acting user, 3 order id.
                    readyStmt.mDelegate.bindLong(1, dateIsReady);
                    if (isReadyActionUser == null) {
                        readyStmt.mDelegate.bindNull(2);
                    } else {
                        readyStmt.mDelegate.bindString(2, isReadyActionUser);
                    }
                    if (idCde == null) {
                        readyStmt.mDelegate.bindNull(3);
                    } else {
                        readyStmt.mDelegate.bindString(3, idCde);
                    }
                    cdeDaoImpl.__db.beginTransaction();
                    try {
                        readyStmt.executeUpdateDelete();
                        cdeDaoImpl.__db.setTransactionSuccessful();
                    } finally {
                        cdeDaoImpl.__db.endTransaction();
                        SharedSQLiteStatement readyStatement = cdeDaoImpl.__preparedStmtOfUpdateReady;
                        if (readyStmt == readyStatement.mStmt) {
                            readyStatement.mLock.set(false);
                        }
                    }
                    // The ready message names only the client.
                    msg = application.getString(R.string.setJourCdeReady, cde.getNomClient(), cde.getPrenomClient());
                    journalDao.logUpdate(msg, AppUtils.currentUser);
                    return 40;

                /*
                 * Date de livraison
                 * */
                case 35:
                    String isLivreActionUser = objects[2].toString();
                    // Same binding order as the ready update: 1 delivery time, 2 acting user, 3
                    // order id.
                    Long dateIsLivre = Calendar.getInstance().getTimeInMillis();
                    cdeDaoImpl.__db.assertNotSuspendingTransaction();
                    FrameworkSQLiteStatement livreStmt = cdeDaoImpl.__preparedStmtOfUpdateDelivered.acquire();
                    if (dateIsLivre == null) {
                        livreStmt.mDelegate.bindNull(1);
                    } else {
                        livreStmt.mDelegate.bindLong(1, dateIsLivre);
                    }
                    if (isLivreActionUser == null) {
                        livreStmt.mDelegate.bindNull(2);
                    } else {
                        livreStmt.mDelegate.bindString(2, isLivreActionUser);
                    }
                    if (idCde == null) {
                        livreStmt.mDelegate.bindNull(3);
                    } else {
                        livreStmt.mDelegate.bindString(3, idCde);
                    }
                    cdeDaoImpl.__db.beginTransaction();
                    try {
                        livreStmt.executeUpdateDelete();
                        cdeDaoImpl.__db.setTransactionSuccessful();
                    } catch (Throwable e) {
                        cdeDaoImpl.__db.endTransaction();
                        cdeDaoImpl.__preparedStmtOfUpdateDelivered.release(livreStmt);
                        throw e;
                    }
                    cdeDaoImpl.__db.endTransaction();
                    SharedSQLiteStatement livreStatement = cdeDaoImpl.__preparedStmtOfUpdateDelivered;
                    if (livreStmt == livreStatement.mStmt) {
                        livreStatement.mLock.set(false);
                    }
                    // Amounts are passed as strings here, while the delete message passes them as
                    // ints.
                    msg = application.getString(R.string.setJourCdeLivre, String.valueOf(cde.getMontantCde()),
                            String.valueOf(cde.getAvanceCde()), cde.getNomClient(), cde.getPrenomClient());
                    journalDao.logUpdate(msg, AppUtils.currentUser);
                    return 35;

                // Any other code runs no update and writes no journal line.
                default:
                    break;
            }
            // Example: code 99 with a live order returns 99; with no live order it returned 0
            // earlier.
            return actionType;
        }

        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Runs on the main thread, where result 0 means no live order was found.
            callback.onResult(result);
        }
    }

}
