// Stand-in for Realm Java (io.realm), which cannot be had here: see the class comment.
package io.realm;

/**
 * Stand-in for Realm Java's io.realm.RealmConfiguration, built the way DataBase/Session builds it.
 * The stand-in keeps its data in memory for the run of the app, so there is no file and no schema
 * to migrate.
 */
public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder() {
        }

        /**
         * An in-memory store never holds data of an older schema, so there is nothing to delete.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
