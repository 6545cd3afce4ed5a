/*
 * Stand-in for Realm's io.realm.Realm. Realm is served, but it needs its Gradle bytecode
 * transformer, its annotation processor and a native library built for Android only, none of
 * which runs on the JVM, so the io.realm package here is a small object store in memory.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The store and its instance. Objects are kept per class and keyed by their "id" field, in
 * insertion order. Queries hand out the stored objects themselves, so setters called on them
 * change the stored data, the way they change a managed Realm row. Objects of a class without an
 * id field are kept inline, as their parent's own copy, like Realm's embedded objects.
 * Single-threaded: there are no thread checks, listeners or async calls.
 */
public class Realm {

    /** The code executeTransaction runs. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /**
     * Class to (id to stored object). Static like Realm's file: every instance sees the same data,
     * and it outlives the instances until the next init.
     */
    private static final Map<Class<?>, Map<Object, RealmModel>> TABLES = new HashMap<>();

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    /** Stands for a value read through a null link, which no condition matches. */
    static final Object MISSING = new Object();

    private static Realm defaultInstance;

    private boolean closed;

    private Realm() {}

    /**
     * Starts an empty store. Each app process starts fresh; under Robolectric the Application is
     * created again for every test while static state survives, so this also keeps tests apart.
     */
    public static void init(Context context) {
        TABLES.clear();
    }

    /** The store lives in memory, so a configuration has nothing to change. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /** Returns the open instance, or a new one once it was closed. */
    public static Realm getDefaultInstance() {
        if (defaultInstance == null || defaultInstance.closed) {
            defaultInstance = new Realm();
        }
        return defaultInstance;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Only marks the instance: the data stays in the store for the next instance. */
    public void close() {
        closed = true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Runs the transaction. Writes go straight into the store, so an exception thrown half way
     * leaves what was written so far (Realm would roll it back); it still reaches the caller.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    /** Nothing to do: with one thread and the data in memory, every write is already visible. */
    public void beginTransaction() {
    }

    /** Nothing to do, see beginTransaction. */
    public void commitTransaction() {
    }

    /**
     * Stores a copy of object keyed by its id, together with the objects it links to that have an
     * id. An object already stored with the same id takes the new values in place, so everything
     * linking to it sees them. No reference to the caller's objects or lists is kept.
     */
    public void insertOrUpdate(RealmModel object) {
        if (idField(object.getClass()) == null) {
            throw new IllegalArgumentException(object.getClass().getName() + " has no id field");
        }
        copy(object, new IdentityHashMap<Object, Object>(), true);
    }

    /**
     * Returns a detached deep copy: new objects, lists and dates all the way down, so changing it
     * changes nothing in the store until it is saved with insertOrUpdate.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return (E) copy(realmObject, new IdentityHashMap<Object, Object>(), false);
    }

    /** The stored objects of clazz, in insertion order; a class never stored has none. */
    static Collection<RealmModel> rows(Class<?> clazz) {
        Map<Object, RealmModel> table = TABLES.get(clazz);
        return table == null ? Collections.<RealmModel>emptyList() : table.values();
    }

    /**
     * Deletes the given stored objects, takes them out of every stored RealmList and sets every
     * stored link to them to null, as Realm does when a row goes.
     */
    static void delete(Collection<?> objects) {
        final Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        gone.addAll(objects);
        for (Map<Object, RealmModel> table : TABLES.values()) {
            table.values().removeIf(gone::contains);
        }
        for (Map<Object, RealmModel> table : TABLES.values()) {
            for (RealmModel row : table.values()) {
                unlink(row, gone);
            }
        }
    }

    private static void unlink(Object row, Set<Object> gone) {
        for (Field field : fields(row.getClass())) {
            Object value = get(field, row);
            if (gone.contains(value)) {
                set(field, row, null);
            } else if (value instanceof RealmList) {
                ((RealmList<?>) value).removeIf(gone::contains);
            } else if (value instanceof RealmModel && idField(value.getClass()) == null) {
                // An embedded object is part of its parent, so its links are the parent's too.
                unlink(value, gone);
            }
        }
    }

    /**
     * Copies source. Into the store (intoStore), an object with an id becomes, or is written
     * into, the stored object with that id; otherwise every object is new. done maps each source
     * object already copied to its copy, so shared objects and cycles are copied once.
     */
    private static Object copy(Object source, Map<Object, Object> done, boolean intoStore) {
        Object target = done.get(source);
        if (target != null) {
            return target;
        }
        Class<?> clazz = source.getClass();
        Field idField = idField(clazz);
        if (intoStore && idField != null) {
            Map<Object, RealmModel> table = TABLES.get(clazz);
            if (table == null) {
                table = new LinkedHashMap<>();
                TABLES.put(clazz, table);
            }
            Object id = get(idField, source);
            target = table.get(id);
            if (target == null) {
                target = newInstance(clazz);
                table.put(id, (RealmModel) target);
            }
        } else {
            target = newInstance(clazz);
        }
        done.put(source, target);
        for (Field field : fields(clazz)) {
            set(field, target, copyValue(get(field, source), done, intoStore));
        }
        return target;
    }

    private static Object copyValue(Object value, Map<Object, Object> done, boolean intoStore) {
        if (value instanceof RealmModel) {
            return copy(value, done, intoStore);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copyValue(element, done, intoStore));
            }
            return list;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        // Null, boxed numbers, booleans and strings cannot change, so they are shared.
        return value;
    }

    /**
     * Reads path from object, following links at each dot. A null link on the way gives
     * MISSING.
     */
    static Object read(Object object, String path) {
        Object value = object;
        for (String name : path.split("\\.")) {
            if (value == null) {
                return MISSING;
            }
            value = get(field(value.getClass(), name), value);
        }
        return value;
    }

    /**
     * Checks that path names fields of clazz and of the classes its links point to, so a wrong
     * name fails when the query is built, as in Realm, and not later when live results are read.
     */
    static void checkPath(Class<?> clazz, String path) {
        Class<?> type = clazz;
        for (String name : path.split("\\.")) {
            type = field(type, name).getType();
        }
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException(
                "Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Field idField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals("id")) {
                return field;
            }
        }
        return null;
    }

    /** The persisted fields of clazz and its superclasses below RealmObject. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }
}
