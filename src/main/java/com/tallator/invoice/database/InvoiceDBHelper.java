/*
 * Adds date-range queries that split objects into settled and outstanding sets by createDate and
 * amountDue. They reuse the shared Realm and the descending-id sort of the parent class.
 */
package com.tallator.invoice.database;

import android.util.Log;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

public class InvoiceDBHelper extends DatabaseHelper {

    private static final String TAG = InvoiceDBHelper.class.getSimpleName();

    public <T extends RealmObject> RealmResults<T> findPaidBy(Class<T> clazz, Date fromDate, Date toDate) {
        try {
            // The range is half-open: a createDate equal to fromDate is included, one equal to
            // toDate is not. An amountDue of 0 or below counts as paid, e.g. 0.0 or -5.0.
            return RealmHelper.getInstance().where(clazz)
                                                .greaterThanOrEqualTo("createDate", fromDate)
                                                .lessThan("createDate", toDate)
                                                .lessThanOrEqualTo("amountDue", new Double(0))
                                                .findAll().sort("id", Sort.DESCENDING);
        } catch (Exception e) {
            Log.e(TAG, "findAll", e);
            return null;
        }
    }

    public <T extends RealmObject> RealmResults<T> findUnPaidBy(Class<T> clazz, Date fromDate, Date toDate) {
        try {
            return RealmHelper.getInstance().where(clazz)
                                                .greaterThanOrEqualTo("createDate", fromDate)
                                                .lessThan("createDate", toDate)
                                                .greaterThan("amountDue", new Double(0))
                                                .findAll().sort("id", Sort.DESCENDING);
        } catch (Exception e) {
            Log.e(TAG, "findAll", e);
            return null;
        }
    }
}
