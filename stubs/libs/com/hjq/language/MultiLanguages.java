// Stand-in for MultiLanguages (com.hjq.language): keeps the app's chosen language in shared
// preferences and applies it to the contexts it is given. Without a choice the system language
// is used.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

public final class MultiLanguages {

    private static final String PREFS_NAME = "multi_languages";
    private static final String KEY_LANGUAGE = "app_language";

    private static Context appContext;

    private MultiLanguages() {
    }

    public static void init(Application application) {
        appContext = application;
    }

    /** Returns base with the chosen language applied; used from attachBaseContext. */
    public static Context attach(Context base) {
        if (appContext == null && base.getApplicationContext() != null) {
            appContext = base.getApplicationContext();
        }
        Locale locale = getAppLanguage(base);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(config);
    }

    /** The chosen language, or the system language when none was chosen. */
    public static Locale getAppLanguage() {
        return appContext == null ? getSystemLanguage() : getAppLanguage(appContext);
    }

    /**
     * Stores locale as the app's language and applies it to context's resources. Returns true when
     * the language changed.
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        boolean changed = !locale.equals(getAppLanguage(context));
        prefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        applyToResources(context.getResources(), locale);
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            applyToResources(context.getApplicationContext().getResources(), locale);
        }
        Locale.setDefault(locale);
        return changed;
    }

    private static Locale getAppLanguage(Context context) {
        String tag = prefs(context).getString(KEY_LANGUAGE, null);
        return tag == null ? getSystemLanguage() : Locale.forLanguageTag(tag);
    }

    private static Locale getSystemLanguage() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    private static void applyToResources(Resources resources, Locale locale) {
        Configuration config = resources.getConfiguration();
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        Context c = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return c.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
