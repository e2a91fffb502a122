package com.zalteto.omanShops;

import android.app.Application;

import com.orhanobut.hawk.Hawk;
import com.yariksoffice.lingver.Lingver;

import io.realm.Realm;

/**
 * Sets up, before any screen opens, what the screens use: Hawk (every Hawk call throws until
 * init(...).build() has run), Realm for the Session, and Lingver, which starts from the device's
 * language until the customer chooses one in the settings.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        Realm.init(this);
        Lingver.init(this);
    }
}
