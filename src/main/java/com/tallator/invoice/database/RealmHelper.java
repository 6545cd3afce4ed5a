/*
 * Keeps one static Realm for the app and configures its default database file. initRealm must run
 * before the first getInstance, which reopens the default instance whenever the cached one is null
 * or closed.
 */
package com.tallator.invoice.database;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmHelper {

    private static final String TAG = RealmHelper.class.getSimpleName();
    private static Realm mRealm;

    private RealmHelper() {}

    public static Realm getInstance() {
        if (mRealm == null || mRealm.isClosed()) {
            mRealm = Realm.getDefaultInstance();
        }
        return mRealm;
    }

    public static void initRealm(Context context) {
        Realm.init(context);

        // The file is named tallator-invoice.realm, and a schema change wipes the stored data
        // instead of migrating it.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .name("tallator-invoice.realm")
                .deleteRealmIfMigrationNeeded()
                .build();

        Realm.setDefaultConfiguration(realmConfiguration);
    }

    /**
     * After this closes the cached instance, the next getInstance sees it closed and opens a fresh
     * one.
     */
    public static void close() {
        try {
            if (mRealm != null)
                mRealm.close();
        } catch (Exception e) {
            Log.e(TAG, "close", e);
        }
    }
}
