/*
 * Stand-in for cc.runa.rsupport's string helpers.
 */
package cc.runa.rsupport.utils;

public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
