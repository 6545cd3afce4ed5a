/*
 * Stand-in for Realm's io.realm.RealmObject. Realm is served, but it needs its Gradle bytecode
 * transformer, its annotation processor and a native library built for Android only, none of
 * which runs on the JVM, so the io.realm package here is a small object store in memory.
 */
package io.realm;

/**
 * Base class of the model. It holds no state: the store stops at this class when it collects a
 * model's fields.
 */
public abstract class RealmObject implements RealmModel {
}
