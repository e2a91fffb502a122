/*
 * Keeps the signed-in customer as the single Customer row of a Realm database behind one lazily
 * created instance; being logged in means that row exists, and logout deletes it.
 */
package com.zalteto.omanShops.DataBase;

import com.zalteto.omanShops.Module.Customer;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Observable;

public class Session extends Observable {
    private static Session instanse;
    private Realm realm;

    public static Session getInstanse() {
        if (instanse == null) {
            instanse = new Session();
        }
        return instanse;
    }

    private Session() {
        RealmConfiguration config = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded().build();
        // The Realm opens once, on the thread of the first getInstanse call, and stored data is
        // deleted rather than migrated when the schema changes.
        realm = Realm.getInstance(config);

    }

    public void loginCustomer(Customer customer) {
        // A customer is stored only when none exists, so a second login before logout keeps the
        // first.
        if (realm.where(Customer.class).findFirst() == null) {
            realm.executeTransaction(realm -> {
                realm.copyToRealm(customer);
            });
        }
    }

    public void editCustomer(String name, String email, String phone, String fcmToken) {
        // getCustomer runs inside this open transaction, so the setters change the stored row; a
        // customer must already be stored.
        realm.beginTransaction();

        Customer customer = getCustomer();

        customer.setUsername(name);
        customer.setEmail(email);
        customer.setPhone(phone);

        realm.copyToRealmOrUpdate(customer);
        realm.commitTransaction();

    }


    public void logout() {
        {
            realm.executeTransaction(realm ->
                    realm.delete(Customer.class)
            );

        }

    }

    public boolean isUserLogIn() {
        if (realm.where(Customer.class).findFirst() != null) {
            return true;
        } else {
            return false;
        }
    }

    public Customer getCustomer() {
        return realm.where(Customer.class).findFirst();
    }


}
