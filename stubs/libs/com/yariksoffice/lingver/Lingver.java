// Stand-in for Lingver (com.yariksoffice.lingver), which cannot be had here: see the class comment.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * Stand-in for Lingver (com.yariksoffice.lingver.Lingver): keeps the app's language in its own
 * SharedPreferences and applies it to the default Locale, to the application's resources and to
 * every activity created afterwards. The language is the last one set, else the device's.
 */
public class Lingver {
    private static final String PREFERENCES = "lingver";
    private static final String KEY_LANGUAGE = "language";
    private static Lingver instance;

    private final Application application;
    private final SharedPreferences preferences;
    private final String defaultLanguage;

    private Lingver(Application application, String defaultLanguage) {
        this.application = application;
        this.preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.defaultLanguage = defaultLanguage;
    }

    public static Lingver init(Application application) {
        instance = new Lingver(application, Locale.getDefault().getLanguage());
        // Only activities created from now on get the stored language in this stub, and it
        // registers no configuration-change callback, unlike Lingver, which applies the stored
        // language again when the device configuration changes.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                apply(activity, new Locale(instance.getLanguage()));
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        instance.applyLocale(application, instance.getLanguage());
        return instance;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver.init(Application) must be called first.");
        }
        return instance;
    }

    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, defaultLanguage);
    }

    public void setLocale(Context context, String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
        applyLocale(context, language);
    }

    private void applyLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        apply(application, locale);
        if (context != application) {
            apply(context, locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
