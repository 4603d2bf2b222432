/*
 * Stores Ets records in a Room database, flattening the nested Billing into thirteen extra columns
 * so that one Ets maps to one twenty-column row. The constructor builds adapters that hold the SQL
 * and bind Ets fields to numbered placeholders. insert and delete run those adapters inside a
 * transaction, and getAll reads rows back and rebuilds each Ets with its Billing. The column order
 * in every SQL string must match the bind indexes, and the names read back in getAll must match
 * those written. The database field is public, and FirstEtsCallable reads it to run its own query
 * against the same store.
 */
package app.dao;

import android.database.Cursor;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.galdedex.couture.models.Billing;
import com.galdedex.couture.models.Ets;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EtsDaoImpl extends EtsDao {
    /**
     * Shared with FirstEtsCallable, which reads this field to query the same database; every
     * adapter and statement built below is tied to it.
     */
    public final RoomDatabase database;

    /**
     * Writes a whole Ets with INSERT OR REPLACE, so a row that clashes on a unique or primary key
     * is replaced rather than making the insert fail.
     */
    public final EntityInsertionAdapter<Ets> insertionAdapter;

    /**
     * Rewrites all twenty columns of the row whose id equals the entity's id, binding the id both
     * as the sixth value and as the WHERE argument.
     */
    public final EntityDeletionOrUpdateAdapter<Ets> updateAdapter;

    /**
     * Deletes by id alone; no other field of the passed Ets takes part.
     */
    public final EntityDeletionOrUpdateAdapter<Ets> deletionAdapter;

    /**
     * Sets status to NULL for one id and takes a single bound argument.
     */
    public final SharedSQLiteStatement clearStatusStatement;

    public EtsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Ets>(database) {
            @Override
            public String createQuery() {
                // Twenty columns in a fixed order, seven Ets fields then thirteen Billing fields;
                // placeholders 1 to 20 follow this order, and bind must use the same indexes.
                return "INSERT OR REPLACE INTO `Ets` (`raisonSociale`,`pays`,`adresse`,`contactTelephonique`,`idAdmin`,`id`,`status`,`idEts`,`purchaseToken`,`paymentState`,`startTimeMillis`,`expiryTimeMillis`,`notificationType`,`orderId`,`subscriptionId`,`autoRenewing`,`momoPayment`,`cancelReason`,`oldExpiryTimeMillis`,`userCancellationTimeMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement statementImpl, Ets value) {
                // Each nullable field is tested and bound with bindNull when absent, so a missing
                // value is stored as SQL NULL.
                if(value.getRaisonSociale() == null) {
                    statementImpl.mDelegate.bindNull(1);
                } else {
                    statementImpl.mDelegate.bindString(1, value.getRaisonSociale());
                }
                if(value.getPays() == null) {
                    statementImpl.mDelegate.bindNull(2);
                } else {
                    statementImpl.mDelegate.bindString(2, value.getPays());
                }
                if(value.getAdresse() == null) {
                    statementImpl.mDelegate.bindNull(3);
                } else {
                    statementImpl.mDelegate.bindString(3, value.getAdresse());
                }
                if(value.getContactTelephonique() == null) {
                    statementImpl.mDelegate.bindNull(4);
                } else {
                    statementImpl.mDelegate.bindString(4, value.getContactTelephonique());
                }
                if(value.getIdAdmin() == null) {
                    statementImpl.mDelegate.bindNull(5);
                } else {
                    statementImpl.mDelegate.bindString(5, value.getIdAdmin());
                }

                    if(value.getId() == null) {
                        statementImpl.mDelegate.bindNull(6);
                    } else {
                        statementImpl.mDelegate.bindString(6, value.getId());
                    }

                if(value.getStatus() == null) {
                    statementImpl.mDelegate.bindNull(7);
                } else {
                    statementImpl.mDelegate.bindString(7, value.getStatus());
                }
                // Billing is flattened into columns 8 to 20, and both branches below bind all
                // thirteen so every placeholder gets a value for this entity.
                Billing billing = value.getBilling();
                if (billing != null) {
                    if(billing.getIdEts() == null) {
                        statementImpl.mDelegate.bindNull(8);
                    } else {
                        statementImpl.mDelegate.bindString(8, billing.getIdEts());
                    }
                    if(billing.getPurchaseToken() == null) {
                        statementImpl.mDelegate.bindNull(9);
                    } else {
                        statementImpl.mDelegate.bindString(9, billing.getPurchaseToken());
                    }
                    // paymentState, cancelReason and the last two times are boxed numbers that may
                    // be null, so each is tested before bindLong.
                    if(billing.getPaymentState() == null) {
                        statementImpl.mDelegate.bindNull(10);
                    } else {
                        statementImpl.mDelegate.bindLong(10, billing.getPaymentState());
                    }
                    // Start time, expiry time and notification type are bound with no null test,
                    // so these three columns always hold numbers when a billing is present.
                    statementImpl.mDelegate.bindLong(11, billing.getStartTimeMillis());
                    statementImpl.mDelegate.bindLong(12, billing.getExpiryTimeMillis());
                    statementImpl.mDelegate.bindLong(13, billing.getNotificationType());
                    if(billing.getOrderId() == null) {
                        statementImpl.mDelegate.bindNull(14);
                    } else {
                        statementImpl.mDelegate.bindString(14, billing.getOrderId());
                    }
                    if(billing.getSubscriptionId() == null) {
                        statementImpl.mDelegate.bindNull(15);
                    } else {
                        statementImpl.mDelegate.bindString(15, billing.getSubscriptionId());
                    }

                        // Booleans are stored as 1 or 0; for example autoRenewing true writes 1,
                        // and getAll turns any non-zero value back into true.
                        statementImpl.mDelegate.bindLong(16, billing.isAutoRenewing() ? 1L : 0L);
                        statementImpl.mDelegate.bindLong(17, billing.isMomoPayment() ? 1L : 0L);

                    if(billing.getCancelReason() == null) {
                        statementImpl.mDelegate.bindNull(18);
                    } else {
                        statementImpl.mDelegate.bindLong(18, billing.getCancelReason());
                    }
                    if(billing.getOldExpiryTimeMillis() == null) {
                        statementImpl.mDelegate.bindNull(19);
                    } else {
                        statementImpl.mDelegate.bindLong(19, billing.getOldExpiryTimeMillis());
                    }
                    if(billing.getUserCancellationTimeMillis() == null) {
                        statementImpl.mDelegate.bindNull(20);
                    } else {
                        statementImpl.mDelegate.bindLong(20, billing.getUserCancellationTimeMillis());
                    }
                }
                else {
                    // With no billing, columns 8 to 20 are all NULL, and getAll restores billing
                    // as null. A present billing always writes non-null start, expiry,
                    // notification type and the two flags, so it reads back as a Billing even when
                    // its other fields are null.
                    statementImpl.mDelegate.bindNull(8);
                    statementImpl.mDelegate.bindNull(9);

                        statementImpl.mDelegate.bindNull(10);

                    statementImpl.mDelegate.bindNull(11);
                    statementImpl.mDelegate.bindNull(12);
                    statementImpl.mDelegate.bindNull(13);
                    statementImpl.mDelegate.bindNull(14);
                    statementImpl.mDelegate.bindNull(15);
                    statementImpl.mDelegate.bindNull(16);
                    statementImpl.mDelegate.bindNull(17);
                    statementImpl.mDelegate.bindNull(18);
                    statementImpl.mDelegate.bindNull(19);
                    statementImpl.mDelegate.bindNull(20);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Ets>(database) {
            @Override
            public String createQuery() {
                // Twenty SET values in the same order as the insert, plus a twenty-first
                // placeholder for the WHERE id; UPDATE OR REPLACE resolves a constraint clash by
                // replacing the clashing row instead of aborting.
                return "UPDATE OR REPLACE `Ets` SET `raisonSociale` = ?,`pays` = ?,`adresse` = ?,`contactTelephonique` = ?,`idAdmin` = ?,`id` = ?,`status` = ?,`idEts` = ?,`purchaseToken` = ?,`paymentState` = ?,`startTimeMillis` = ?,`expiryTimeMillis` = ?,`notificationType` = ?,`orderId` = ?,`subscriptionId` = ?,`autoRenewing` = ?,`momoPayment` = ?,`cancelReason` = ?,`oldExpiryTimeMillis` = ?,`userCancellationTimeMillis` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(FrameworkSQLiteStatement statementImpl, Ets value) {
                // Binds positions 1 to 20 exactly as the insertion adapter does; the two bind
                // bodies must change together to keep the columns aligned.
                if(value.getRaisonSociale() == null) {
                    statementImpl.mDelegate.bindNull(1);
                } else {
                    statementImpl.mDelegate.bindString(1, value.getRaisonSociale());
                }
                if(value.getPays() == null) {
                    statementImpl.mDelegate.bindNull(2);
                } else {
                    statementImpl.mDelegate.bindString(2, value.getPays());
                }
                if(value.getAdresse() == null) {
                    statementImpl.mDelegate.bindNull(3);
                } else {
                    statementImpl.mDelegate.bindString(3, value.getAdresse());
                }
                if(value.getContactTelephonique() == null) {
                    statementImpl.mDelegate.bindNull(4);
                } else {
                    statementImpl.mDelegate.bindString(4, value.getContactTelephonique());
                }
                if(value.getIdAdmin() == null) {
                    statementImpl.mDelegate.bindNull(5);
                } else {
                    statementImpl.mDelegate.bindString(5, value.getIdAdmin());
                }

                    if(value.getId() == null) {
                        statementImpl.mDelegate.bindNull(6);
                    } else {
                        statementImpl.mDelegate.bindString(6, value.getId());
                    }

                if(value.getStatus() == null) {
                    statementImpl.mDelegate.bindNull(7);
                } else {
                    statementImpl.mDelegate.bindString(7, value.getStatus());
                }
                Billing billing = value.getBilling();
                // Same flattening as the insert bind: thirteen Billing values, or thirteen NULLs
                // when billing is absent.
                if (billing != null) {
                    if(billing.getIdEts() == null) {
                        statementImpl.mDelegate.bindNull(8);
                    } else {
                        statementImpl.mDelegate.bindString(8, billing.getIdEts());
                    }
                    if(billing.getPurchaseToken() == null) {
                        statementImpl.mDelegate.bindNull(9);
                    } else {
                        statementImpl.mDelegate.bindString(9, billing.getPurchaseToken());
                    }
                    if(billing.getPaymentState() == null) {
                        statementImpl.mDelegate.bindNull(10);
                    } else {
                        statementImpl.mDelegate.bindLong(10, billing.getPaymentState());
                    }
                    statementImpl.mDelegate.bindLong(11, billing.getStartTimeMillis());
                    statementImpl.mDelegate.bindLong(12, billing.getExpiryTimeMillis());
                    statementImpl.mDelegate.bindLong(13, billing.getNotificationType());
                    if(billing.getOrderId() == null) {
                        statementImpl.mDelegate.bindNull(14);
                    } else {
                        statementImpl.mDelegate.bindString(14, billing.getOrderId());
                    }
                    if(billing.getSubscriptionId() == null) {
                        statementImpl.mDelegate.bindNull(15);
                    } else {
                        statementImpl.mDelegate.bindString(15, billing.getSubscriptionId());
                    }

                        statementImpl.mDelegate.bindLong(16, billing.isAutoRenewing() ? 1L : 0L);
                        statementImpl.mDelegate.bindLong(17, billing.isMomoPayment() ? 1L : 0L);

                    if(billing.getCancelReason() == null) {
                        statementImpl.mDelegate.bindNull(18);
                    } else {
                        statementImpl.mDelegate.bindLong(18, billing.getCancelReason());
                    }
                    if(billing.getOldExpiryTimeMillis() == null) {
                        statementImpl.mDelegate.bindNull(19);
                    } else {
                        statementImpl.mDelegate.bindLong(19, billing.getOldExpiryTimeMillis());
                    }
                    if(billing.getUserCancellationTimeMillis() == null) {
                        statementImpl.mDelegate.bindNull(20);
                    } else {
                        statementImpl.mDelegate.bindLong(20, billing.getUserCancellationTimeMillis());
                    }
                }
                else {
                    statementImpl.mDelegate.bindNull(8);
                    statementImpl.mDelegate.bindNull(9);

                        statementImpl.mDelegate.bindNull(10);

                    statementImpl.mDelegate.bindNull(11);
                    statementImpl.mDelegate.bindNull(12);
                    statementImpl.mDelegate.bindNull(13);
                    statementImpl.mDelegate.bindNull(14);
                    statementImpl.mDelegate.bindNull(15);
                    statementImpl.mDelegate.bindNull(16);
                    statementImpl.mDelegate.bindNull(17);
                    statementImpl.mDelegate.bindNull(18);
                    statementImpl.mDelegate.bindNull(19);
                    statementImpl.mDelegate.bindNull(20);
                }
                // The id is bound a second time, at position 21, for the WHERE clause; a null id
                // binds NULL there, and since id = NULL is never true in SQL, no row is updated.
                if(value.getId() == null) {
                    statementImpl.mDelegate.bindNull(21);
                } else {
                    statementImpl.mDelegate.bindString(21, value.getId());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Ets>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Ets` WHERE `id` = ?";
            }

            @Override
            public void bind(FrameworkSQLiteStatement statementImpl, Ets value) {
                // A null id binds NULL, and because id = NULL is never true in SQL the delete then
                // removes nothing.
                if(value.getId() == null) {
                    statementImpl.mDelegate.bindNull(1);
                } else {
                    statementImpl.mDelegate.bindString(1, value.getId());
                }
            }
        };
        this.clearStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Lowercase ets names the same table as `Ets`, since SQLite matches table names
                // without regard to case.
                return "update ets set status=null where id=?";
            }
        };
    }

    /**
     * Runs one read query and maps every returned row into an Ets with its Billing.
     */
    @Override
    public List<Ets> getAll() {
        // Keeps rows with a non-null status and stops after one, so the list holds zero or one
        // Ets; the argument count is zero because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from ets where status not null limit 1", 0);
        // Room check made before the blocking query runs, as insert and delete also do.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Each index is looked up once by name before the loop; getColumnIndexOrThrow throws
            // if the result lacks a column, so a renamed column fails here instead of reading the
            // wrong index.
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
            // Sized from the row count, which the LIMIT keeps at zero or one.
            final List<Ets> _result = new ArrayList<Ets>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Ets _item;
                final Billing _tmpBilling;
                // The embedded billing is absent when all of its columns are null
                if(_cursor.isNull(_cursorIndexOfIdEts) && _cursor.isNull(_cursorIndexOfPurchaseToken) && _cursor.isNull(_cursorIndexOfPaymentState) && _cursor.isNull(_cursorIndexOfStartTimeMillis) && _cursor.isNull(_cursorIndexOfExpiryTimeMillis) && _cursor.isNull(_cursorIndexOfNotificationType) && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfSubscriptionId) && _cursor.isNull(_cursorIndexOfAutoRenewing) && _cursor.isNull(_cursorIndexOfMomoPayment) && _cursor.isNull(_cursorIndexOfCancelReason) && _cursor.isNull(_cursorIndexOfOldExpiryTimeMillis) && _cursor.isNull(_cursorIndexOfUserCancellationTimeMillis)) {
                    _tmpBilling = null;
                } else {
                    // Nullable String columns are read with getString directly, while the nullable
                    // numeric ones below are first tested with isNull.
                    _tmpBilling = new Billing();
                    _tmpBilling.setIdEts(_cursor.getString(_cursorIndexOfIdEts));
                    _tmpBilling.setPurchaseToken(_cursor.getString(_cursorIndexOfPurchaseToken));
                    // isNull is checked first so a NULL paymentState becomes a null Integer rather
                    // than a number read by getInt.
                    if(_cursor.isNull(_cursorIndexOfPaymentState)) {
                        _tmpBilling.setPaymentState(null);
                      } else {
                         _tmpBilling.setPaymentState(_cursor.getInt(_cursorIndexOfPaymentState));
                      }
                    // Read without a null test, matching how bind always writes these three when a
                    // billing is present.
                    _tmpBilling.setStartTimeMillis(_cursor.getLong(_cursorIndexOfStartTimeMillis));
                    _tmpBilling.setExpiryTimeMillis(_cursor.getLong(_cursorIndexOfExpiryTimeMillis));
                    _tmpBilling.setNotificationType(_cursor.getInt(_cursorIndexOfNotificationType));
                    _tmpBilling.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
                    _tmpBilling.setSubscriptionId(_cursor.getString(_cursorIndexOfSubscriptionId));
                    final int _tmp;
                    // Stored as 1 or 0; any non-zero value reads as true, so 1 gives true and 0
                    // gives false.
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
                // The Ets is filled after its billing, so setBilling receives either the rebuilt
                // object or null.
                _item = new Ets();
                _item.setRaisonSociale(_cursor.getString(_cursorIndexOfRaisonSociale));
                _item.setPays(_cursor.getString(_cursorIndexOfPays));
                _item.setAdresse(_cursor.getString(_cursorIndexOfAdresse));
                _item.setContactTelephonique(_cursor.getString(_cursorIndexOfContactTelephonique));
                _item.setIdAdmin(_cursor.getString(_cursorIndexOfIdAdmin));
                _item.setId(_cursor.getString(_cursorIndexOfId));
                _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
                _item.setBilling(_tmpBilling);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both return and exception: the cursor is closed and the pooled query is
            // released, so _statement must not be used after this.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(Ets ets) {
        // The order matters. assertNotSuspendingTransaction() runs, then beginTransaction() before the
        // write, and setTransactionSuccessful() only after the adapter returns without throwing.
        // endTransaction() sits in finally, so it runs on both success and failure. An exception
        // from the adapter skips setTransactionSuccessful() but still reaches endTransaction().
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // A row that clashes on a key is replaced, per the INSERT OR REPLACE in the adapter's
            // SQL.
            this.insertionAdapter.insert(ets);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes the row whose id matches the entity's id, inside its own transaction.
     */
    @Override
    public void delete(Ets ets) {
        // Same transaction pattern as insert: setTransactionSuccessful follows only a delete that
        // did not throw, and endTransaction always runs.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs DELETE ... WHERE id = ? with the entity's id; a missing row is not an error and
            // simply deletes nothing.
            this.deletionAdapter.handle(ets);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
