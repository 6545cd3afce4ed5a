/*
 * Stand-in for Realm's io.realm.RealmConfiguration. Realm is served, but it needs its Gradle
 * bytecode transformer, its annotation processor and a native library built for Android only, none
 * of which runs on the JVM, so the io.realm package here is a small object store in memory.
 */
package io.realm;

/**
 * Holds nothing: the store lives in memory and starts empty with each process, so there is no
 * file to name and no schema to migrate. The builder keeps the calls RealmHelper makes.
 */
public class RealmConfiguration {

    private RealmConfiguration() {}

    public static class Builder {

        /** The in-memory store has no file, so the name is not kept. */
        public Builder name(String name) {
            return this;
        }

        /** An in-memory store never outlives a schema change, so there is never a migration. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
