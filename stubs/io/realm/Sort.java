/*
 * Stand-in for Realm's io.realm.Sort. Realm is served, but it needs its Gradle bytecode
 * transformer, its annotation processor and a native library built for Android only, none of
 * which runs on the JVM, so the io.realm package here is a small object store in memory.
 */
package io.realm;

/** Direction of RealmResults.sort. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
