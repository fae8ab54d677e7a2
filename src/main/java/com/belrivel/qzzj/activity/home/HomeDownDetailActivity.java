package com.belrivel.qzzj.activity.home;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.base.BaseWebActivity;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.BaseBean;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;

import java.util.HashMap;

/**
 * 资料下载详情：标题 extra title，加载 extra url；标题栏右侧收藏 / 取消收藏（index/collect_all，type 5，
 * extra ifCollect 1 已收藏），“下载”把 extra down 的文件交给系统下载到 Download（extras id、pic_url）
 */
public class HomeDownDetailActivity extends BaseWebActivity {

    private boolean collected;

    @Override
    protected void initResView() {
        super.initResView();
        collected = getIntent().getIntExtra("ifCollect", 0) == 1;
        showCollect();
        title.tvRightTitle.setVisibility(View.VISIBLE);
        title.tvRightTitle.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", SPUtil.getString(mContext, "token", ""));
            map.put("type", "5");
            map.put("info_id", getIntent().getStringExtra("id"));
            HashMap<String, Object> params = new HashMap<>();
            params.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
            RetrofitUtils.getInstance().getservice().collect(params)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {
                            if (bean.getCode() == 200) {
                                collected = !collected;
                                showCollect();
                            }
                            ToastUtils.showShort(bean.getMsg());
                        }
                    });
        });
        title.blueText.setText("下载");
        title.blueText.setVisibility(View.VISIBLE);
        title.blueText.setOnClickListener(v -> {
            Uri file = Uri.parse(getIntent().getStringExtra("down"));
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(file)
                    .setTitle(getIntent().getStringExtra("title"))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file.getLastPathSegment()));
            ToastUtils.showShort("开始下载");
        });
    }

    private void showCollect() {
        title.tvRightTitle.setText(collected ? "取消收藏" : "收藏");
    }
}
