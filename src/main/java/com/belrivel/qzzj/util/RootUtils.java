/*
 * Looks for an su binary at three fixed paths. When init finds any of them, it logs a warning;
 * nothing else changes.
 */
package com.belrivel.qzzj.util;

import android.app.Application;
import android.util.Log;

import java.io.File;

/**
 * 启动时检查设备是否已 root（存在 su），已 root 时记录警告
 */
public class RootUtils {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    public static void init(Application app) {
        if (isRooted()) {
            Log.w("RootUtils", app.getPackageName() + " is running on a rooted device");
        }
    }

    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            // Returns on the first path that exists, so later paths are not checked.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
