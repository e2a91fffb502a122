// Stand-in for Realm Java (io.realm), which cannot be had here: see the class comment.
package io.realm;

/**
 * Stand-in for Realm Java's io.realm.RealmQuery, as DataBase/Session uses it: all stored objects
 * of one class, read when the query runs.
 */
public class RealmQuery<E extends RealmObject> {
    private final Class<E> clazz;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /**
     * Returns the first stored object of the class, or null when there is none.
     */
    public E findFirst() {
        return clazz.cast(Realm.first(clazz));
    }
}
