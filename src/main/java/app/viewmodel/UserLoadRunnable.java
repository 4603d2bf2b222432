/*
 * Gathers, off the main thread, the data a user screen shows and posts it as one map under
 * "users", "ets", "clients" and "cdes". The user is found by the view model's userId, or else by
 * the id stored in current_user.txt. The runnable then looks up that user's establishment with its
 * billing columns and counts live clients and orders. Each query is acquired, run and released in
 * a finally block. Nothing is posted when no live user exists, and a missing establishment is
 * posted as null.
 */
package app.viewmodel;

import android.app.Application;
import android.database.Cursor;

import com.galdedex.couture.daos.LocalDatabase;
import com.galdedex.couture.models.Billing;
import com.galdedex.couture.models.Ets;
import com.galdedex.couture.models.User;

import app.dao.CdeDao;
import app.dao.CdeDaoImpl;
import app.dao.ClientDao;
import app.dao.ClientDaoImpl;
import app.dao.EtsDao;
import app.dao.EtsDaoImpl;
import app.dao.UserDao;
import app.dao.UserDaoImpl;
import app.phone.format.Converters;

import java.util.HashMap;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

//charge l'utilisateur, son etablissement et les nombres de clients et de commandes,
//les assemble dans un objet multi-map et le publie avec postValue a travers
//this.viewModel.dataLiveData pour etre samples par onChange() callback des Observers activites ou fragment
public final class UserLoadRunnable implements Runnable {
    /**
     * Provides the user id, the Application and the LiveData that receives the result.
     */
    public final UserDataViewModel viewModel;

    @Override
    public final void run() {
        UserDataViewModel userDataViewModel = viewModel;
        // These values are read once at the start of a run, so changes made to the view model
        // during the run are not seen.
        MutableLiveData<HashMap<String, Object>> dataLiveData = userDataViewModel.dataLiveData;
        String givenUserId = userDataViewModel.userId;
        Application application = userDataViewModel.mApplication;

        // All four DAOs come from the same database instance.
        UserDao userDao = LocalDatabase.getInstance(application).getUserDao();
        EtsDao etsDao = LocalDatabase.getInstance(application).getEtsDao();
        CdeDao cdeDao = LocalDatabase.getInstance(application).getCdeDao();
        ClientDao clientDao = LocalDatabase.getInstance(application).getClientDao();

        //sans identifiant fourni, on lit celui de l'utilisateur courant
        String userId = givenUserId != null ?
                givenUserId : Converters.readTextFile(application, "current_user.txt");

        UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
        // Soft-deleted users are excluded, and a null status counts as live.
        RoomSQLiteQuery userQuery = RoomSQLiteQuery.acquire("select * from user where id= ? and (status is null or status<>'deleted')", 1);
        if (userId == null) {
            userQuery.bindNull(1);
        } else {
            userQuery.bindString(1, userId);
        }
        // Room's guard against running this blocking query inside a suspending transaction on the
        // current thread.
        userDaoImpl.database.assertNotSuspendingTransaction();
        Cursor userCursor = DBUtil.query(userDaoImpl.database, userQuery, false, null);
        User user;
        try {
            // Column lookups throw at once if the table lacks a column, before any row is read.
            int nomAgentIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "nomAgent");
            int prenomAgentIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "prenomAgent");
            int idIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "id");
            int dateInscriptionIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "dateInscription");
            int pseudoIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "pseudo");
            int motPasseIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "motPasse");
            int profileIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "profile");
            int idEtsIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "idEts");
            int photoUriIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "photoUri");
            int isEnabledIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "isEnabled");
            int lastConnexionIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "lastConnexion");
            int passwordResetInfosIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "passwordResetInfos");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(userCursor, "status");
            // Only the first matching row is read.
            if (userCursor.moveToFirst()) {
                user = new User();
                user.setNomAgent(userCursor.getString(nomAgentIndex));
                user.setPrenomAgent(userCursor.getString(prenomAgentIndex));
                user.setId(userCursor.getString(idIndex));
                // Nullable timestamps are checked with isNull, because getLong would turn a null
                // into 0.
                user.setDateInscription(userCursor.isNull(dateInscriptionIndex) ? null
                        : Long.valueOf(userCursor.getLong(dateInscriptionIndex)));
                user.setPseudo(userCursor.getString(pseudoIndex));
                user.setMotPasse(userCursor.getString(motPasseIndex));
                user.setProfile(userCursor.getString(profileIndex));
                user.setIdEts(userCursor.getString(idEtsIndex));
                user.setPhotoUri(userCursor.getString(photoUriIndex));
                // The flag is stored as an integer, so any nonzero value means enabled and null
                // reads as false.
                user.setIsEnabled(userCursor.getInt(isEnabledIndex) != 0);
                user.setLastConnexion(userCursor.isNull(lastConnexionIndex) ? null
                        : Long.valueOf(userCursor.getLong(lastConnexionIndex)));
                // The reset data is stored as text and turned back into an object by Converters.
                user.setPasswordResetInfos(Converters.toPasswordResetInfos(userCursor.getString(passwordResetInfosIndex)));
                user.setStatus(userCursor.getString(statusIndex));
            } else {
                user = null;
            }
        } finally {
            // The cursor is closed and the query is returned to the pool even if the mapping
            // throws.
            userCursor.close();
            userQuery.release();
        }

        // Without a live user row, nothing is posted. The establishment is looked up by that
        // user's idEts.
        if (user == null) {
            return;
        }
        // If idEts is null, the bound NULL makes "idEts=NULL" match no row in SQL, so ets is
        // posted as null.
        String idEts = user.getIdEts();
        EtsDaoImpl etsDaoImpl = (EtsDaoImpl) etsDao;
        // Unlike the user query, this one has no status filter, so a matching establishment is
        // returned whatever its status.
        RoomSQLiteQuery etsQuery = RoomSQLiteQuery.acquire("select * from ets where idEts=?", 1);
        if (idEts == null) {
            etsQuery.bindNull(1);
        } else {
            etsQuery.bindString(1, idEts);
        }
        etsDaoImpl.database.assertNotSuspendingTransaction();
        Cursor etsCursor = DBUtil.query(etsDaoImpl.database, etsQuery, false, null);
        Ets ets;
        try {
            int raisonSocialeIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "raisonSociale");
            int paysIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "pays");
            int adresseIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "adresse");
            int contactTelephoniqueIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "contactTelephonique");
            int idAdminIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "idAdmin");
            // The establishment's own id comes from the "id" column, while "idEts" is read into
            // the billing part.
            int idIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "id");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "status");
            int idEtsIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "idEts");
            int purchaseTokenIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "purchaseToken");
            int paymentStateIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "paymentState");
            int startTimeMillisIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "startTimeMillis");
            int expiryTimeMillisIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "expiryTimeMillis");
            int notificationTypeIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "notificationType");
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "orderId");
            int subscriptionIdIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "subscriptionId");
            int autoRenewingIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "autoRenewing");
            int momoPaymentIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "momoPayment");
            int cancelReasonIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "cancelReason");
            int oldExpiryTimeMillisIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "oldExpiryTimeMillis");
            int userCancellationTimeMillisIndex = CursorUtil.getColumnIndexOrThrow(etsCursor, "userCancellationTimeMillis");
            if (etsCursor.moveToFirst()) {
                Billing billing;
                //pas de facturation si toutes ses colonnes sont nulles
                if (etsCursor.isNull(idEtsIndex) && etsCursor.isNull(purchaseTokenIndex)
                        && etsCursor.isNull(paymentStateIndex) && etsCursor.isNull(startTimeMillisIndex)
                        && etsCursor.isNull(expiryTimeMillisIndex) && etsCursor.isNull(notificationTypeIndex)
                        && etsCursor.isNull(orderIdIndex) && etsCursor.isNull(subscriptionIdIndex)
                        && etsCursor.isNull(autoRenewingIndex) && etsCursor.isNull(momoPaymentIndex)
                        && etsCursor.isNull(cancelReasonIndex) && etsCursor.isNull(oldExpiryTimeMillisIndex)
                        && etsCursor.isNull(userCancellationTimeMillisIndex)) {
                    // Billing is null only when all 13 billing columns are null. Example: a row
                    // with only purchaseToken set gets a Billing whose start and expiry read 0 and
                    // whose flags read false.
                    billing = null;
                } else {
                    billing = new Billing();
                    billing.setIdEts(etsCursor.getString(idEtsIndex));
                    billing.setPurchaseToken(etsCursor.getString(purchaseTokenIndex));
                    // paymentState, cancelReason and the two later timestamps keep null. The start
                    // time, expiry time, notification type and both flags read as 0 or false when
                    // null.
                    billing.setPaymentState(etsCursor.isNull(paymentStateIndex) ? null
                            : Integer.valueOf(etsCursor.getInt(paymentStateIndex)));
                    billing.setStartTimeMillis(etsCursor.getLong(startTimeMillisIndex));
                    billing.setExpiryTimeMillis(etsCursor.getLong(expiryTimeMillisIndex));
                    billing.setNotificationType(etsCursor.getInt(notificationTypeIndex));
                    billing.setOrderId(etsCursor.getString(orderIdIndex));
                    billing.setSubscriptionId(etsCursor.getString(subscriptionIdIndex));
                    billing.setAutoRenewing(etsCursor.getInt(autoRenewingIndex) != 0);
                    billing.setMomoPayment(etsCursor.getInt(momoPaymentIndex) != 0);
                    billing.setCancelReason(etsCursor.isNull(cancelReasonIndex) ? null
                            : Integer.valueOf(etsCursor.getInt(cancelReasonIndex)));
                    billing.setOldExpiryTimeMillis(etsCursor.isNull(oldExpiryTimeMillisIndex) ? null
                            : Long.valueOf(etsCursor.getLong(oldExpiryTimeMillisIndex)));
                    billing.setUserCancellationTimeMillis(etsCursor.isNull(userCancellationTimeMillisIndex) ? null
                            : Long.valueOf(etsCursor.getLong(userCancellationTimeMillisIndex)));
                }
                ets = new Ets();
                ets.setRaisonSociale(etsCursor.getString(raisonSocialeIndex));
                ets.setPays(etsCursor.getString(paysIndex));
                ets.setAdresse(etsCursor.getString(adresseIndex));
                ets.setContactTelephonique(etsCursor.getString(contactTelephoniqueIndex));
                ets.setIdAdmin(etsCursor.getString(idAdminIndex));
                ets.setId(etsCursor.getString(idIndex));
                ets.setStatus(etsCursor.getString(statusIndex));
                ets.setBilling(billing);
            } else {
                ets = null;
            }
        } finally {
            // The cursor is closed and the query is returned to the pool even if the mapping
            // throws.
            etsCursor.close();
            etsQuery.release();
        }

        // Screens read this map by its keys: "users" holds one User, not a list.
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("users", user);
        dataMap.put("ets", ets);

        ClientDaoImpl clientDaoImpl = (ClientDaoImpl) clientDao;
        // SQL "IS NOT" counts a null status as not deleted. Example: statuses null, 'active' and
        // 'deleted' give 2, as the order count below would.
        RoomSQLiteQuery clientCountQuery = RoomSQLiteQuery.acquire("select count(*) from client where status is not 'deleted'", 0);
        clientDaoImpl.__db.assertNotSuspendingTransaction();
        // The count covers every client in the table, not only those of this user or
        // establishment.
        Cursor clientCursor = DBUtil.query(clientDaoImpl.__db, clientCountQuery, false, null);
        Integer clientCount;
        try {
            // count(*) returns one row, and column 0 of that row is the count.
            clientCount = clientCursor.moveToFirst() && !clientCursor.isNull(0)
                    ? Integer.valueOf(clientCursor.getInt(0)) : null;
        } finally {
            clientCursor.close();
            clientCountQuery.release();
        }
        dataMap.put("clients", clientCount);

        CdeDaoImpl cdeDaoImpl = (CdeDaoImpl) cdeDao;
        // Counts every live order in the table, not only this user's, and a null status counts as
        // live.
        RoomSQLiteQuery cdeCountQuery = RoomSQLiteQuery.acquire("select count(*) from cde where (status is null or   status<>'deleted')", 0);
        cdeDaoImpl.__db.assertNotSuspendingTransaction();
        Cursor cdeCursor = DBUtil.query(cdeDaoImpl.__db, cdeCountQuery, false, null);
        Integer cdeCount;
        try {
            cdeCount = cdeCursor.moveToFirst() && !cdeCursor.isNull(0)
                    ? Integer.valueOf(cdeCursor.getInt(0)) : null;
        } finally {
            cdeCursor.close();
            cdeCountQuery.release();
        }
        dataMap.put("cdes", cdeCount);
        // postValue delivers on the main thread. If two posts come before delivery, observers get
        // only the last map.
        dataLiveData.postValue(dataMap);
    }

    public UserLoadRunnable(UserDataViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
