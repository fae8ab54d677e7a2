/*
 * Opens the system app-details settings page for this app, addressed by a package: URI built from
 * the activity's package name.
 */
package com.belrivel.qzzj.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒后引导用户去系统设置里开启
 */
public class PermissionUtil {

    /**
     * 打开本应用的系统详情设置页
     */
    public static void toPermissionSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
