/*
 * Opens SharedPreferences files. getDefaultPrf takes BasicConfig's app context, so BasicConfig
 * must hold a context before it is called.
 */
package com.yy.mobile.pref2;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

/** Access to the app's preference files. */
public final class SharedPreferencesUtils {
    private SharedPreferencesUtils() {
    }

    public static SharedPreferences getDefaultPrf() {
        Context context = BasicConfig.getInstance().getAppContext();
        // The file name is the package name plus "_preferences", so package a.b gives
        // a.b_preferences, opened in private mode.
        return getSharedPreferences(context, context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
