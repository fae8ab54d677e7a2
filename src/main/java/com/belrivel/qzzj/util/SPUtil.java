/*
 * Wraps one private SharedPreferences file for string and int values. Each call fetches the file
 * again from the given Context.
 */
package com.belrivel.qzzj.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrivel.qzzj.base.Constant;

/**
 * SharedPreferences 工具，文件名 Constant.SP_FILE_NAME
 */
public class SPUtil {

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE limits the file to this app. Android returns the same cached instance for
        // the same name.
        return context.getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // later get sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
