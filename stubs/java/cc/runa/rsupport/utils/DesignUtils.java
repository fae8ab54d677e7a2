/*
 * Stand-in for cc.runa.rsupport's dimension helpers.
 */
package cc.runa.rsupport.utils;

import android.content.Context;

public class DesignUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
