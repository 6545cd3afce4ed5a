/*
 * Stand-in for Realm's io.realm.RealmResults. Realm is served, but it needs its Gradle bytecode
 * transformer, its annotation processor and a native library built for Android only, none of
 * which runs on the JVM, so the io.realm package here is a small object store in memory.
 */
package io.realm;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Live results of a query: each read (get, size, iterator) runs the query and the sort again, so
 * adapters that keep the results see objects added, changed or deleted since. The list itself is
 * read-only, as in Realm.
 */
public class RealmResults<E extends RealmModel> extends java.util.AbstractList<E> {

    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;

    RealmResults(RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the objects that match when iteration starts. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(rows()).iterator();
    }

    /**
     * New live results of the same query, ordered by fieldName. Equal values keep insertion
     * order, and nulls (or null links) come first when ascending.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Realm.checkPath(query.getModelClass(), fieldName);
        return new RealmResults<>(query, fieldName, sortOrder);
    }

    /**
     * Deletes the objects that match now, and takes them out of the lists and links that held
     * them. Returns whether there was anything to delete.
     */
    public boolean deleteAllFromRealm() {
        List<E> rows = rows();
        Realm.delete(rows);
        return !rows.isEmpty();
    }

    private List<E> rows() {
        List<E> rows = query.find();
        if (sortField != null) {
            Comparator<E> order = new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    return compareValues(Realm.read(a, sortField), Realm.read(b, sortField));
                }
            };
            // List.sort is stable, so ties stay in insertion order.
            rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return rows;
    }

    private static int compareValues(Object a, Object b) {
        boolean aNull = a == null || a == Realm.MISSING;
        boolean bNull = b == null || b == Realm.MISSING;
        if (aNull || bNull) {
            return aNull == bNull ? 0 : (aNull ? -1 : 1);
        }
        return RealmQuery.compare(a, b);
    }
}
