/*
 * Stand-in for Realm's io.realm.RealmQuery. Realm is served, but it needs its Gradle bytecode
 * transformer, its annotation processor and a native library built for Android only, none of
 * which runs on the JVM, so the io.realm package here is a small object store in memory.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Conditions on one class, all of which must hold. A field name with a dot follows a link
 * ("customer.id"), and a null link on the way matches nothing. Numbers compare by value whatever
 * their boxed type, dates by time and strings by equals; a null field matches no comparison and
 * only equalTo with null. Only the overloads the app calls are written.
 */
public class RealmQuery<E extends RealmModel> {

    private enum Op { EQUAL, GREATER, GREATER_OR_EQUAL, LESS, LESS_OR_EQUAL }

    private static class Condition {
        final String path;
        final Op op;
        final Object value;

        Condition(String path, Op op, Object value) {
            this.path = path;
            this.op = op;
            this.value = value;
        }
    }

    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, Op.EQUAL, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, Op.EQUAL, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, Double value) {
        return add(fieldName, Op.GREATER, value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return add(fieldName, Op.GREATER_OR_EQUAL, value);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(fieldName, Op.LESS, value);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Double value) {
        return add(fieldName, Op.LESS_OR_EQUAL, value);
    }

    /** The largest number in fieldName over the matching objects, or null when none matches. */
    public Number max(String fieldName) {
        Realm.checkPath(clazz, fieldName);
        Number max = null;
        for (E row : find()) {
            Object value = Realm.read(row, fieldName);
            if (value instanceof Number && (max == null || compare(value, max) > 0)) {
                max = (Number) value;
            }
        }
        return max;
    }

    /** Live results: they run this query again each time they are read. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, null);
    }

    /** The first matching object in insertion order, or null. */
    public E findFirst() {
        List<E> rows = find();
        return rows.isEmpty() ? null : rows.get(0);
    }

    Class<E> getModelClass() {
        return clazz;
    }

    /** The stored objects that match now, in insertion order. */
    @SuppressWarnings("unchecked")
    List<E> find() {
        List<E> rows = new ArrayList<>();
        for (RealmModel row : Realm.rows(clazz)) {
            if (matches(row)) {
                rows.add((E) row);
            }
        }
        return rows;
    }

    private RealmQuery<E> add(String path, Op op, Object value) {
        Realm.checkPath(clazz, path);
        conditions.add(new Condition(path, op, value));
        return this;
    }

    private boolean matches(Object row) {
        for (Condition condition : conditions) {
            if (!matches(Realm.read(row, condition.path), condition)) {
                return false;
            }
        }
        return true;
    }

    private static boolean matches(Object value, Condition condition) {
        if (value == Realm.MISSING) {
            return false;
        }
        if (value == null || condition.value == null) {
            return condition.op == Op.EQUAL && value == condition.value;
        }
        boolean numbers = value instanceof Number && condition.value instanceof Number;
        if (!numbers && value.getClass() != condition.value.getClass()) {
            return false;
        }
        int c = compare(value, condition.value);
        switch (condition.op) {
            case EQUAL:
                return c == 0;
            case GREATER:
                return c > 0;
            case GREATER_OR_EQUAL:
                return c >= 0;
            case LESS:
                return c < 0;
            default:
                return c <= 0;
        }
    }

    /**
     * Orders two non-null values of one kind. Numbers go through double so an int field compares
     * with an Integer or Double argument, and 0.0 equals -0.0 as in Realm.
     */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            double x = ((Number) a).doubleValue();
            double y = ((Number) b).doubleValue();
            return x < y ? -1 : (x > y ? 1 : 0);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
