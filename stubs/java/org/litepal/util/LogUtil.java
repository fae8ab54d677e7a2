/*
 * Stand-in for LitePal's logger.
 */
package org.litepal.util;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
