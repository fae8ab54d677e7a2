/*
 * Disables a view and re-enables it 500 ms later through a runnable posted on that view.
 */
package com.belrivel.qzzj.util;

import android.view.View;

/**
 * 防重复点击：点击后短时间内让该 View 不可点
 */
public class ExtraClickUtil {

    private static final long INTERVAL = 500;

    public static void set(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), INTERVAL);
    }
}
