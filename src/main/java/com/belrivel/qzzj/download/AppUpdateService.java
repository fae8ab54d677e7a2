package com.belrivel.qzzj.download;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.belrivel.qzzj.R;

/**
 * 下载新版本安装包：交给系统 DownloadManager 下载到应用的下载目录，通知栏显示进度，完成后可点开安装
 */
public class AppUpdateService extends Service {

    private static final String EXTRA_URL = "url";

    public static void startAppUpdateService(Context context, String url) {
        context.startService(new Intent(context, AppUpdateService.class).putExtra(EXTRA_URL, url));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (url != null) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(getString(R.string.app_name))
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk");
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
