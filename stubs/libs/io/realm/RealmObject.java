// Stand-in for Realm Java (io.realm), which cannot be had here: see the class comment.
package io.realm;

/**
 * Stand-in for Realm Java's io.realm.RealmObject: the base class of the models Realm stores
 * (Module/Customer). Objects handed back by {@link Realm} are the stored ones, so changing them
 * inside a transaction changes what is stored.
 */
public abstract class RealmObject {
}
