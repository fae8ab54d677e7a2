/*
 * Checks an 11-digit phone pattern. null returns false, 13912345678 passes, and 12912345678 fails
 * on its second digit.
 */
package com.belrivel.qzzj.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegExUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 大陆手机号：1 开头 11 位
     */
    public static boolean phone(String text) {
        return text != null && PHONE.matcher(text).matches();
    }
}
