/*
 * Wraps the shared Realm from RealmHelper in generic helpers that compute the next integer key,
 * write or delete objects inside a transaction, and run read queries. Queries match on an integer
 * field named id, and list queries sort by id descending so the highest keys come first. Read
 * methods log any exception and return null instead of throwing.
 */
package com.tallator.invoice.database;

import android.util.Log;

import com.tallator.invoice.model.Invoice;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

public class DatabaseHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * Returns the highest stored id plus one, e.g. max 7 gives 8. With no rows, max yields null
     * and intValue throws; the catch logs it and the key stays 1.
     */
    public <T extends RealmModel> int getNextKey(Class<T> clazz) {
        int nextKey = 1;
        try {
            nextKey += RealmHelper.getInstance().where(clazz).max("id").intValue();
        } catch (Exception e) {
            Log.e(TAG, "Error getNextKey", e);
        }

        Log.d(TAG, "getNextKey = " + nextKey);

        return nextKey;
    }

    /**
     * Adds the object, or overwrites the one with the same primary key, as one transaction on the
     * shared instance.
     */
    public <T extends RealmModel> void insertOrUpdate(final T value) {
        RealmHelper.getInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmHelper.getInstance().insertOrUpdate(value);
            }
        });
    }

    public <T extends RealmModel> void delete(final int id,
                                              final Class<T> entity) {
        RealmHelper.getInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes every object whose id matches; if none match, the transaction commits
                // with nothing deleted.
                realm.where(entity).equalTo("id", id)
                                             .findAll().deleteAllFromRealm();
            }
        });
    }

    public <T extends RealmObject> RealmResults<T> findAll(Class<T> clazz) {
        try {
            return RealmHelper.getInstance().where(clazz).findAll().sort("id", Sort.DESCENDING);
        } catch (Exception e) {
            Log.e(TAG, "findAll", e);
            return null;
        }
    }

    /**
     * findFirst gives null when no row has this id, so callers see null both for no match and for
     * an error.
     */
    public <T extends RealmObject> T findById(Class<T> clazz, Integer id) {
        try {
            return RealmHelper.getInstance().where(clazz).equalTo("id", id).findFirst();
        } catch (Exception e) {
            Log.e(TAG, "findById", e);
            return null;
        }
    }

    public <T extends RealmObject> RealmResults<T> findByType(Class<T> clazz, String type) {
        try {
            return RealmHelper.getInstance().where(clazz)
                                            .equalTo("type", type)
                                            .findAll()
                                            .sort("id", Sort.DESCENDING);
        } catch (Exception e) {
            Log.e(TAG, "findByType", e);
            return null;
        }
    }

    public RealmResults<Invoice> findInvoiceByCustomerId(Integer customerId) {
        try {
            // customer.id is a link query: it follows each invoice's customer field and compares
            // that customer's id.
            return RealmHelper.getInstance()
                                 .where(Invoice.class)
                                 .equalTo("customer.id", customerId)
                                 .findAll()
                                 .sort("id", Sort.DESCENDING);
        } catch (Exception e) {
            Log.e(TAG, "findInvoiceByCustomerId", e);
            return null;
        }
    }
}
