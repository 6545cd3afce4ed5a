/*
 * Stand-in for Realm's io.realm.RealmModel. Realm is served, but it needs its Gradle bytecode
 * transformer, its annotation processor and a native library built for Android only, none of
 * which runs on the JVM, so the io.realm package here is a small object store in memory.
 */
package io.realm;

/**
 * Marks a class whose objects the store keeps. The store reads and writes them by reflection
 * over their fields, so the interface needs no members.
 */
public interface RealmModel {
}
