// Stand-in for Realm Java (io.realm), which cannot be had here: see the class comment.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm Java's io.realm.Realm, with the calls DataBase/Session makes: queries,
 * transactions, copyToRealm, copyToRealmOrUpdate and delete. The objects are kept in memory, in one
 * static store per class, for the run of the app (from Realm.init). Writes need an open
 * transaction.
 */
public class Realm {
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static boolean initialized;

    private boolean inTransaction;

    private Realm() {
    }

    /**
     * Starts a run of the app: the store begins empty.
     */
    public static synchronized void init(Context context) {
        initialized = true;
        synchronized (STORE) {
            STORE.clear();
        }
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        if (!initialized) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    static RealmObject first(Class<?> clazz) {
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(clazz);
            return objects == null || objects.isEmpty() ? null : objects.get(0);
        }
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    /**
     * Stores a copy of the object and returns the stored copy.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        E copy = copyOf(object);
        synchronized (STORE) {
            STORE.computeIfAbsent(object.getClass(), clazz -> new ArrayList<>()).add(copy);
        }
        return copy;
    }

    /**
     * An object that is already stored stays as it is, with the changes made to it; any other
     * object is stored as a copy, like copyToRealm.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(object.getClass());
            if (objects != null) {
                for (RealmObject stored : objects) {
                    if (stored == object) {
                        return object;
                    }
                }
            }
        }
        return copyToRealm(object);
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (STORE) {
            STORE.remove(clazz);
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOf(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getName() + " needs a public constructor with no arguments.", e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
