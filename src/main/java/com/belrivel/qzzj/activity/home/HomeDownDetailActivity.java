/*
 * Download-detail web page built on BaseNewsWebActivity. It adds a download button to the title
 * bar and supplies the collect type and the starting collected state. The button gives the URL
 * from the down extra to the system DownloadManager, which runs the transfer and shows a
 * notification while it runs and after it completes.
 */
package com.belrivel.qzzj.activity.home;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.activity.two.BaseNewsWebActivity;

/**
 * 资料下载详情：同学习资讯网页，收藏类型 5、extra ifCollect 为 int（1 已收藏）；
 * “下载”把 extra down 的文件交给系统下载到 Download（extras id、pic_url）
 */
public class HomeDownDetailActivity extends BaseNewsWebActivity {

    @Override
    protected void initResView() {
        // The parent setup runs first, and the download button is then configured on its title
        // bar.
        super.initResView();
        title.blueText.setText("下载");
        title.blueText.setVisibility(View.VISIBLE);
        title.blueText.setOnClickListener(v -> {
            // The file is saved in the public Download directory under the URL's last path
            // segment. For example, a URL ending in /docs/a.pdf is saved as Download/a.pdf.
            Uri file = Uri.parse(getIntent().getStringExtra("down"));
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(file)
                    .setTitle(getIntent().getStringExtra("title"))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file.getLastPathSegment()));
            ToastUtils.showShort("开始下载");
        });
    }

    @Override
    protected String collectType() {
        return "5";
    }

    @Override
    protected boolean collectedAtStart() {
        // A missing ifCollect extra reads as 0, and only exactly 1 counts as already collected.
        return getIntent().getIntExtra("ifCollect", 0) == 1;
    }
}
