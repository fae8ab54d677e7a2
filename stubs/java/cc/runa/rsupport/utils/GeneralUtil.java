/*
 * Stand-in for cc.runa.rsupport: guards against a second tap within half a second.
 */
package cc.runa.rsupport.utils;

import android.os.SystemClock;

public class GeneralUtil {

    private static long lastClick;

    /**
     * @return true when this tap follows the previous one too closely and should be ignored
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
