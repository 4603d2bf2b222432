/*
 * Runs a caller-supplied Room query against the database of a given EtsDaoImpl and turns the first
 * row into an Ets with its embedded Billing, or returns null when there is no row. The query must
 * yield all twenty Ets columns by name, or getColumnIndexOrThrow throws before any row is read.
 * Each call closes its cursor, but the query itself is released only in finalize, so the same
 * instance can run call again on the same query.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.galdedex.couture.models.Billing;
import com.galdedex.couture.models.Ets;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class FirstEtsCallable implements Callable<Ets> {
    /**
     * Source of the database; only its public database field is used.
     */
    public final EtsDaoImpl dao;
    /**
     * Prepared by the caller with its arguments already bound; it is kept across calls and
     * released in finalize, not after each query.
     */
    public final RoomSQLiteQuery query;

    public FirstEtsCallable(EtsDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Ets call() {
        final Ets _result;
        // Unlike getAll, no assertNotSuspendingTransaction check runs here; the query goes
        // straight to the DAO's database.
        Cursor _cursor = DBUtil.query(this.dao.database, query, false, null);
        try {
            // The lookup by name throws if the caller's query leaves out any of the twenty Ets
            // columns, even when the result has no rows.
            final int _cursorIndexOfRaisonSociale = CursorUtil.getColumnIndexOrThrow(_cursor, "raisonSociale");
            final int _cursorIndexOfPays = CursorUtil.getColumnIndexOrThrow(_cursor, "pays");
            final int _cursorIndexOfAdresse = CursorUtil.getColumnIndexOrThrow(_cursor, "adresse");
            final int _cursorIndexOfContactTelephonique = CursorUtil.getColumnIndexOrThrow(_cursor, "contactTelephonique");
            final int _cursorIndexOfIdAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "idAdmin");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfIdEts = CursorUtil.getColumnIndexOrThrow(_cursor, "idEts");
            final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
            final int _cursorIndexOfPaymentState = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentState");
            final int _cursorIndexOfStartTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeMillis");
            final int _cursorIndexOfExpiryTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimeMillis");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionId");
            final int _cursorIndexOfAutoRenewing = CursorUtil.getColumnIndexOrThrow(_cursor, "autoRenewing");
            final int _cursorIndexOfMomoPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "momoPayment");
            final int _cursorIndexOfCancelReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelReason");
            final int _cursorIndexOfOldExpiryTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "oldExpiryTimeMillis");
            final int _cursorIndexOfUserCancellationTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "userCancellationTimeMillis");
            // Only the first row is mapped; any further rows in the cursor are skipped.
            if(_cursor.moveToFirst()) {
                final Billing _tmpBilling;
                // The embedded billing is absent when all of its columns are null
                if(_cursor.isNull(_cursorIndexOfIdEts) && _cursor.isNull(_cursorIndexOfPurchaseToken) && _cursor.isNull(_cursorIndexOfPaymentState) && _cursor.isNull(_cursorIndexOfStartTimeMillis) && _cursor.isNull(_cursorIndexOfExpiryTimeMillis) && _cursor.isNull(_cursorIndexOfNotificationType) && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfSubscriptionId) && _cursor.isNull(_cursorIndexOfAutoRenewing) && _cursor.isNull(_cursorIndexOfMomoPayment) && _cursor.isNull(_cursorIndexOfCancelReason) && _cursor.isNull(_cursorIndexOfOldExpiryTimeMillis) && _cursor.isNull(_cursorIndexOfUserCancellationTimeMillis)) {
                    _tmpBilling = null;
                } else {
                    // Built exactly as in EtsDaoImpl.getAll; the two mappings must stay in step
                    // with each other and with the adapters' column order.
                    _tmpBilling = new Billing();
                    _tmpBilling.setIdEts(_cursor.getString(_cursorIndexOfIdEts));
                    _tmpBilling.setPurchaseToken(_cursor.getString(_cursorIndexOfPurchaseToken));
                    // A NULL paymentState stays null instead of becoming a number from getInt.
                    if(_cursor.isNull(_cursorIndexOfPaymentState)) {
                        _tmpBilling.setPaymentState(null);
                      } else {
                         _tmpBilling.setPaymentState(_cursor.getInt(_cursorIndexOfPaymentState));
                      }
                    // Start, expiry and notification type are read with no null test, matching how
                    // they are always written with a billing.
                    _tmpBilling.setStartTimeMillis(_cursor.getLong(_cursorIndexOfStartTimeMillis));
                    _tmpBilling.setExpiryTimeMillis(_cursor.getLong(_cursorIndexOfExpiryTimeMillis));
                    _tmpBilling.setNotificationType(_cursor.getInt(_cursorIndexOfNotificationType));
                    _tmpBilling.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
                    _tmpBilling.setSubscriptionId(_cursor.getString(_cursorIndexOfSubscriptionId));
                    final int _tmp;
                    // 1 reads as true and 0 as false.
                    _tmp = _cursor.getInt(_cursorIndexOfAutoRenewing);
                    _tmpBilling.setAutoRenewing(_tmp != 0);
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfMomoPayment);
                    _tmpBilling.setMomoPayment(_tmp_1 != 0);
                    if(_cursor.isNull(_cursorIndexOfCancelReason)) {
                        _tmpBilling.setCancelReason(null);
                      } else {
                         _tmpBilling.setCancelReason(_cursor.getInt(_cursorIndexOfCancelReason));
                      }
                    if(_cursor.isNull(_cursorIndexOfOldExpiryTimeMillis)) {
                        _tmpBilling.setOldExpiryTimeMillis(null);
                      } else {
                         _tmpBilling.setOldExpiryTimeMillis(_cursor.getLong(_cursorIndexOfOldExpiryTimeMillis));
                      }
                    if(_cursor.isNull(_cursorIndexOfUserCancellationTimeMillis)) {
                        _tmpBilling.setUserCancellationTimeMillis(null);
                      } else {
                         _tmpBilling.setUserCancellationTimeMillis(_cursor.getLong(_cursorIndexOfUserCancellationTimeMillis));
                      }
                }
                _result = new Ets();
                _result.setRaisonSociale(_cursor.getString(_cursorIndexOfRaisonSociale));
                _result.setPays(_cursor.getString(_cursorIndexOfPays));
                _result.setAdresse(_cursor.getString(_cursorIndexOfAdresse));
                _result.setContactTelephonique(_cursor.getString(_cursorIndexOfContactTelephonique));
                _result.setIdAdmin(_cursor.getString(_cursorIndexOfIdAdmin));
                _result.setId(_cursor.getString(_cursorIndexOfId));
                _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
                _result.setBilling(_tmpBilling);
            } else {
                // No row gives null, not an empty Ets.
                _result = null;
            }
            return _result;
        } finally {
            // Only the cursor is closed here; the query stays held so call can run again.
            _cursor.close();
        }
    }

    /**
     * Releases the query back to Room's pool when the garbage collector finalizes this object, so
     * the timing of the release is up to the collector.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
