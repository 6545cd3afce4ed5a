/*
 * Stand-in for Realm's io.realm.RealmList. Realm is served, but it needs its Gradle bytecode
 * transformer, its annotation processor and a native library built for Android only, none of
 * which runs on the JVM, so the io.realm package here is a small object store in memory.
 */
package io.realm;

import java.util.ArrayList;

/**
 * A to-many link of a model object. The store copies it element by element on every save and
 * copy, so a list handed to the store and the list kept in the store are never the same object.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
