package app.dao;

import android.database.Cursor;

import b.a0.a.f.f_2;
import b.y.b_2;
import b.y.c_2;
import b.y.h;
import b.y.j;
import b.y.m;

import com.galdedex.couture.models.Billing;
import com.galdedex.couture.models.Ets;

import java.util.ArrayList;
import java.util.List;

/**
 * Persists Ets rows, flattening the embedded Billing into columns 8 to 20 of the same table. Every
 * statement below lists its columns in one fixed order, and each binder uses that order's 1-based
 * positions. Adding or moving a column means editing the SQL text, both binders and both readers
 * together.
 */
public final class EtsDaoImpl extends EtsDao {
    public final h database;

    public final c_2<Ets> insertionAdapter;

    public final b_2<Ets> updateAdapter;

    public final b_2<Ets> deletionAdapter;

    public final m clearStatusStatement;
    public h __db;
    public m __preparedStmtOfClearStatus;


    public EtsDaoImpl(h database) {
        this.database = database;
        this.insertionAdapter = new c_2<Ets>(database) {
            @Override
            public String b() {
                // Twenty placeholders, one per listed column, in the same order. With INSERT OR
                // REPLACE, a row that clashes on a unique or primary key is removed and this one
                // is written in its place, so insert also acts as an overwrite.
                return "INSERT OR REPLACE INTO `Ets` (`raisonSociale`,`pays`,`adresse`,`contactTelephonique`,`idAdmin`,`id`,`status`,`idEts`,`purchaseToken`,`paymentState`,`startTimeMillis`,`expiryTimeMillis`,`notificationType`,`orderId`,`subscriptionId`,`autoRenewing`,`momoPayment`,`cancelReason`,`oldExpiryTimeMillis`,`userCancellationTimeMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f_2 statementImpl, Ets value) {
                if(value.getRaisonSociale() == null) {
                    statementImpl.c.bindNull(1);
                } else {
                    statementImpl.c.bindString(1, value.getRaisonSociale());
                }
                if(value.getPays() == null) {
                    statementImpl.c.bindNull(2);
                } else {
                    statementImpl.c.bindString(2, value.getPays());
                }
                if(value.getAdresse() == null) {
                    statementImpl.c.bindNull(3);
                } else {
                    statementImpl.c.bindString(3, value.getAdresse());
                }
                if(value.getContactTelephonique() == null) {
                    statementImpl.c.bindNull(4);
                } else {
                    statementImpl.c.bindString(4, value.getContactTelephonique());
                }
                if(value.getIdAdmin() == null) {
                    statementImpl.c.bindNull(5);
                } else {
                    statementImpl.c.bindString(5, value.getIdAdmin());
                }

                    if(value.getId() == null) {
                        statementImpl.c.bindNull(6);
                    } else {
                        statementImpl.c.bindString(6, value.getId());
                    }

                if(value.getStatus() == null) {
                    statementImpl.c.bindNull(7);
                } else {
                    statementImpl.c.bindString(7, value.getStatus());
                }
                // A null billing is stored as NULL in all thirteen billing columns. The readers
                // rely on exactly that pattern to hand back a null billing.
                Billing billing = value.getBilling();
                if (billing != null) {
                    if(billing.getIdEts() == null) {
                        statementImpl.c.bindNull(8);
                    } else {
                        statementImpl.c.bindString(8, billing.getIdEts());
                    }
                    if(billing.getPurchaseToken() == null) {
                        statementImpl.c.bindNull(9);
                    } else {
                        statementImpl.c.bindString(9, billing.getPurchaseToken());
                    }
                    if(billing.getPaymentState() == null) {
                        statementImpl.c.bindNull(10);
                    } else {
                        statementImpl.c.bindLong(10, billing.getPaymentState());
                    }
                    // Start time, expiry time and notification type are always bound, with no null
                    // check. Any non-null Billing therefore writes at least these non-NULL values,
                    // so it reads back as non-null even when all its nullable fields are null.
                    statementImpl.c.bindLong(11, billing.getStartTimeMillis());
                    statementImpl.c.bindLong(12, billing.getExpiryTimeMillis());
                    statementImpl.c.bindLong(13, billing.getNotificationType());
                    if(billing.getOrderId() == null) {
                        statementImpl.c.bindNull(14);
                    } else {
                        statementImpl.c.bindString(14, billing.getOrderId());
                    }
                    if(billing.getSubscriptionId() == null) {
                        statementImpl.c.bindNull(15);
                    } else {
                        statementImpl.c.bindString(15, billing.getSubscriptionId());
                    }

                        // Booleans are stored as 1 or 0. The readers turn any non-zero value back
                        // into true.
                        statementImpl.c.bindLong(16, billing.isAutoRenewing() ? 1L : 0L);
                        statementImpl.c.bindLong(17, billing.isMomoPayment() ? 1L : 0L);

                    if(billing.getCancelReason() == null) {
                        statementImpl.c.bindNull(18);
                    } else {
                        statementImpl.c.bindLong(18, billing.getCancelReason());
                    }
                    if(billing.getOldExpiryTimeMillis() == null) {
                        statementImpl.c.bindNull(19);
                    } else {
                        statementImpl.c.bindLong(19, billing.getOldExpiryTimeMillis());
                    }
                    if(billing.getUserCancellationTimeMillis() == null) {
                        statementImpl.c.bindNull(20);
                    } else {
                        statementImpl.c.bindLong(20, billing.getUserCancellationTimeMillis());
                    }
                }
                else {
                    // Positions 8 to 20 must all be bound here too, matching the number of billing
                    // columns in the SQL.
                    statementImpl.c.bindNull(8);
                    statementImpl.c.bindNull(9);

                        statementImpl.c.bindNull(10);

                    statementImpl.c.bindNull(11);
                    statementImpl.c.bindNull(12);
                    statementImpl.c.bindNull(13);
                    statementImpl.c.bindNull(14);
                    statementImpl.c.bindNull(15);
                    statementImpl.c.bindNull(16);
                    statementImpl.c.bindNull(17);
                    statementImpl.c.bindNull(18);
                    statementImpl.c.bindNull(19);
                    statementImpl.c.bindNull(20);
                }
            }
        };
        this.updateAdapter = new b_2<Ets>(database) {
            @Override
            public String b() {
                // Same twenty columns in the same order as the insert, plus a 21st placeholder for
                // the WHERE clause. OR REPLACE handles a uniqueness clash caused by the new values
                // by removing the other row.
                return "UPDATE OR REPLACE `Ets` SET `raisonSociale` = ?,`pays` = ?,`adresse` = ?,`contactTelephonique` = ?,`idAdmin` = ?,`id` = ?,`status` = ?,`idEts` = ?,`purchaseToken` = ?,`paymentState` = ?,`startTimeMillis` = ?,`expiryTimeMillis` = ?,`notificationType` = ?,`orderId` = ?,`subscriptionId` = ?,`autoRenewing` = ?,`momoPayment` = ?,`cancelReason` = ?,`oldExpiryTimeMillis` = ?,`userCancellationTimeMillis` = ? WHERE `id` = ?";
            }

            @Override
            public void d(f_2 statementImpl, Ets value) {
                if(value.getRaisonSociale() == null) {
                    statementImpl.c.bindNull(1);
                } else {
                    statementImpl.c.bindString(1, value.getRaisonSociale());
                }
                if(value.getPays() == null) {
                    statementImpl.c.bindNull(2);
                } else {
                    statementImpl.c.bindString(2, value.getPays());
                }
                if(value.getAdresse() == null) {
                    statementImpl.c.bindNull(3);
                } else {
                    statementImpl.c.bindString(3, value.getAdresse());
                }
                if(value.getContactTelephonique() == null) {
                    statementImpl.c.bindNull(4);
                } else {
                    statementImpl.c.bindString(4, value.getContactTelephonique());
                }
                if(value.getIdAdmin() == null) {
                    statementImpl.c.bindNull(5);
                } else {
                    statementImpl.c.bindString(5, value.getIdAdmin());
                }

                    if(value.getId() == null) {
                        statementImpl.c.bindNull(6);
                    } else {
                        statementImpl.c.bindString(6, value.getId());
                    }

                if(value.getStatus() == null) {
                    statementImpl.c.bindNull(7);
                } else {
                    statementImpl.c.bindString(7, value.getStatus());
                }
                Billing billing = value.getBilling();
                if (billing != null) {
                    if(billing.getIdEts() == null) {
                        statementImpl.c.bindNull(8);
                    } else {
                        statementImpl.c.bindString(8, billing.getIdEts());
                    }
                    if(billing.getPurchaseToken() == null) {
                        statementImpl.c.bindNull(9);
                    } else {
                        statementImpl.c.bindString(9, billing.getPurchaseToken());
                    }
                    if(billing.getPaymentState() == null) {
                        statementImpl.c.bindNull(10);
                    } else {
                        statementImpl.c.bindLong(10, billing.getPaymentState());
                    }
                    statementImpl.c.bindLong(11, billing.getStartTimeMillis());
                    statementImpl.c.bindLong(12, billing.getExpiryTimeMillis());
                    statementImpl.c.bindLong(13, billing.getNotificationType());
                    if(billing.getOrderId() == null) {
                        statementImpl.c.bindNull(14);
                    } else {
                        statementImpl.c.bindString(14, billing.getOrderId());
                    }
                    if(billing.getSubscriptionId() == null) {
                        statementImpl.c.bindNull(15);
                    } else {
                        statementImpl.c.bindString(15, billing.getSubscriptionId());
                    }

                        statementImpl.c.bindLong(16, billing.isAutoRenewing() ? 1L : 0L);
                        statementImpl.c.bindLong(17, billing.isMomoPayment() ? 1L : 0L);

                    if(billing.getCancelReason() == null) {
                        statementImpl.c.bindNull(18);
                    } else {
                        statementImpl.c.bindLong(18, billing.getCancelReason());
                    }
                    if(billing.getOldExpiryTimeMillis() == null) {
                        statementImpl.c.bindNull(19);
                    } else {
                        statementImpl.c.bindLong(19, billing.getOldExpiryTimeMillis());
                    }
                    if(billing.getUserCancellationTimeMillis() == null) {
                        statementImpl.c.bindNull(20);
                    } else {
                        statementImpl.c.bindLong(20, billing.getUserCancellationTimeMillis());
                    }
                }
                else {
                    statementImpl.c.bindNull(8);
                    statementImpl.c.bindNull(9);

                        statementImpl.c.bindNull(10);

                    statementImpl.c.bindNull(11);
                    statementImpl.c.bindNull(12);
                    statementImpl.c.bindNull(13);
                    statementImpl.c.bindNull(14);
                    statementImpl.c.bindNull(15);
                    statementImpl.c.bindNull(16);
                    statementImpl.c.bindNull(17);
                    statementImpl.c.bindNull(18);
                    statementImpl.c.bindNull(19);
                    statementImpl.c.bindNull(20);
                }
                // Position 21 selects the row by id, and the same id is written to position 6, so
                // the row keeps its id. A null id binds NULL, and "id = NULL" matches no row, so
                // nothing is updated.
                if(value.getId() == null) {
                    statementImpl.c.bindNull(21);
                } else {
                    statementImpl.c.bindString(21, value.getId());
                }
            }
        };
        this.deletionAdapter = new b_2<Ets>(database) {
            @Override
            public String b() {
                return "DELETE FROM `Ets` WHERE `id` = ?";
            }

            @Override
            public void d(f_2 statementImpl, Ets value) {
                if(value.getId() == null) {
                    statementImpl.c.bindNull(1);
                } else {
                    statementImpl.c.bindString(1, value.getId());
                }
            }
        };
        this.clearStatusStatement = new m(database) {
            @Override
            public String b() {
                return "update ets set status=null where id=?";
            }
        };
        // The same objects under the names that callers use
        __db = database;
        __preparedStmtOfClearStatus = clearStatusStatement;
    }

    @Override
    public List<Ets> getAll() {
        final j _statement = j.m("select * from ets where status not null limit 1", 0);
        this.database.b();
        Cursor _cursor = b.y.q.b_2.b(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfRaisonSociale = b.w.m.k(_cursor, "raisonSociale");
            final int _cursorIndexOfPays = b.w.m.k(_cursor, "pays");
            final int _cursorIndexOfAdresse = b.w.m.k(_cursor, "adresse");
            final int _cursorIndexOfContactTelephonique = b.w.m.k(_cursor, "contactTelephonique");
            final int _cursorIndexOfIdAdmin = b.w.m.k(_cursor, "idAdmin");
            final int _cursorIndexOfId = b.w.m.k(_cursor, "id");
            final int _cursorIndexOfStatus = b.w.m.k(_cursor, "status");
            final int _cursorIndexOfIdEts = b.w.m.k(_cursor, "idEts");
            final int _cursorIndexOfPurchaseToken = b.w.m.k(_cursor, "purchaseToken");
            final int _cursorIndexOfPaymentState = b.w.m.k(_cursor, "paymentState");
            final int _cursorIndexOfStartTimeMillis = b.w.m.k(_cursor, "startTimeMillis");
            final int _cursorIndexOfExpiryTimeMillis = b.w.m.k(_cursor, "expiryTimeMillis");
            final int _cursorIndexOfNotificationType = b.w.m.k(_cursor, "notificationType");
            final int _cursorIndexOfOrderId = b.w.m.k(_cursor, "orderId");
            final int _cursorIndexOfSubscriptionId = b.w.m.k(_cursor, "subscriptionId");
            final int _cursorIndexOfAutoRenewing = b.w.m.k(_cursor, "autoRenewing");
            final int _cursorIndexOfMomoPayment = b.w.m.k(_cursor, "momoPayment");
            final int _cursorIndexOfCancelReason = b.w.m.k(_cursor, "cancelReason");
            final int _cursorIndexOfOldExpiryTimeMillis = b.w.m.k(_cursor, "oldExpiryTimeMillis");
            final int _cursorIndexOfUserCancellationTimeMillis = b.w.m.k(_cursor, "userCancellationTimeMillis");
            // getCount sizes the list up front. With LIMIT 1 that size is 0 or 1.
            final List<Ets> _result = new ArrayList<Ets>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Ets _item;
                final Billing _tmpBilling;
                // The embedded billing is absent when all of its columns are null
                if(_cursor.isNull(_cursorIndexOfIdEts) && _cursor.isNull(_cursorIndexOfPurchaseToken) && _cursor.isNull(_cursorIndexOfPaymentState) && _cursor.isNull(_cursorIndexOfStartTimeMillis) && _cursor.isNull(_cursorIndexOfExpiryTimeMillis) && _cursor.isNull(_cursorIndexOfNotificationType) && _cursor.isNull(_cursorIndexOfOrderId) && _cursor.isNull(_cursorIndexOfSubscriptionId) && _cursor.isNull(_cursorIndexOfAutoRenewing) && _cursor.isNull(_cursorIndexOfMomoPayment) && _cursor.isNull(_cursorIndexOfCancelReason) && _cursor.isNull(_cursorIndexOfOldExpiryTimeMillis) && _cursor.isNull(_cursorIndexOfUserCancellationTimeMillis)) {
                    _tmpBilling = null;
                } else {
                    _tmpBilling = new Billing();
                    _tmpBilling.setIdEts(_cursor.getString(_cursorIndexOfIdEts));
                    _tmpBilling.setPurchaseToken(_cursor.getString(_cursorIndexOfPurchaseToken));
                    // Nullable integer columns are checked first, because reading a NULL through
                    // getInt yields 0, which would look the same as a stored 0.
                    if(_cursor.isNull(_cursorIndexOfPaymentState)) {
                        _tmpBilling.setPaymentState(null);
                      } else {
                         _tmpBilling.setPaymentState(_cursor.getInt(_cursorIndexOfPaymentState));
                      }
                    // These columns are read without a null check. If only some billing columns
                    // are set, a NULL here comes back as 0.
                    _tmpBilling.setStartTimeMillis(_cursor.getLong(_cursorIndexOfStartTimeMillis));
                    _tmpBilling.setExpiryTimeMillis(_cursor.getLong(_cursorIndexOfExpiryTimeMillis));
                    _tmpBilling.setNotificationType(_cursor.getInt(_cursorIndexOfNotificationType));
                    _tmpBilling.setOrderId(_cursor.getString(_cursorIndexOfOrderId));
                    _tmpBilling.setSubscriptionId(_cursor.getString(_cursorIndexOfSubscriptionId));
                    final int _tmp;
                    // Booleans follow the same rule: a NULL reads as 0 and so becomes false.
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
            // Cleanup sits in finally, so the cursor is closed even when reading a column throws.
            _cursor.close();
            _statement.q0();
        }
    }

    @Override
    public void insert(Ets ets) {
        // The order matters. b() runs, then c() before the write, and l() only after the adapter
        // returns without throwing. g() sits in finally, so it runs on both success and failure.
        // An exception from the adapter skips l() but still reaches g().
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(ets);
            this.database.l();
        } finally {
            this.database.g();
        }
    }

    @Override
    public void delete(Ets ets) {
        this.database.b();
        this.database.c();
        try {
            this.deletionAdapter.e(ets);
            this.database.l();
        } finally {
            this.database.g();
        }
    }
}
