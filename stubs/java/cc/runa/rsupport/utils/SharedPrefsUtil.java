/*
 * Stand-in for cc.runa.rsupport: static preferences, bound to the Application by BaseApplication.
 */
package cc.runa.rsupport.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("rsupport", Context.MODE_PRIVATE);
    }

    public static void putValue(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
