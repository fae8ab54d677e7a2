/*
 * Video chapter screen. It reuses the advance list layout, loads the chapters for the id extra
 * through VideoDetail, and uses the adapter's play index as the only play control here. The index
 * is set to 0 once a 200 reply fills the list, and tapping any row moves it to that row. The title
 * comes from the title extra.
 */
package com.belrivel.qzzj.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.VideoChapterListAdapter;
import com.belrivel.qzzj.bean.VideoDetailBean;
import com.belrivel.qzzj.databinding.BaseTitleBinding;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;

import java.util.HashMap;

/**
 * 视频详情：extras id、title；章节列表（Advanced/video_show），从第一章学起，点一章即学这一章
 */
public class VideoDetailActivity extends BaseRxActivity {

    @Override
    protected View bindLayoutView() {
        // Shares activity_advance_list, which provides the toolbar and rv.
        return mInflater.inflate(R.layout.activity_advance_list, null);
    }

    @Override
    protected void initResView() {
        BaseTitleBinding title = BaseTitleBinding.bind(findViewById(R.id.toolbar));
        title.tvTitle.setText(getIntent().getStringExtra("title"));
        title.back.setOnClickListener(v -> finish());
        VideoChapterListAdapter adapter = new VideoChapterListAdapter();
        // A tap only moves the adapter's play index to the row's position; for example, tapping
        // the third chapter sets 2.
        adapter.setOnItemClickListener((a, v, position) -> adapter.setPlayVideoIndex(position));
        ((RecyclerView) findViewById(R.id.rv)).setAdapter(adapter);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        HashMap<String, Object> params = Requests.param(map);
        RetrofitUtils.getInstance().getservice().VideoDetail(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<VideoDetailBean>() {
                    @Override
                    public void onSuccess(VideoDetailBean bean) {
                        // On code 200 the chapter list is set before index 0 is chosen, so the
                        // first chapter is in the adapter when it is selected. Any other code only
                        // shows the message, and the list stays empty.
                        if (bean.getCode() == 200) {
                            adapter.setList(bean.data.chapter_list);
                            adapter.setPlayVideoIndex(0);
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
