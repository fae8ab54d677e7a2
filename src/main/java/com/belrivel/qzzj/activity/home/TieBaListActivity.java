/*
 * Post list for one postbar category. load fetches page 1 for the type_id extra. Every row action
 * (like, follow, collect) goes through act, which reloads the whole list on code 200 and otherwise
 * shows the server message. Tapping a post opens TalkDetailActivity with its id, and tapping a
 * picture opens a full-screen preview through PictureSelector. The adapter and the empty view are
 * fields because load's callback uses them after initResView has finished.
 */
package com.belrivel.qzzj.activity.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.ShiWuListAdapter;
import com.belrivel.qzzj.bean.PostbarListBean;
import com.belrivel.qzzj.databinding.BaseTitleBinding;
import com.belrivel.qzzj.net.BaseBean;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;
import com.belrivel.qzzj.util.picselect.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collections;
import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 帖吧分类下的帖子（extra type_id，Postbar/index）：点赞（index/fabulous_all）、关注、收藏（type 1）后重新加载，点帖子看详情
 */
public class TieBaListActivity extends BaseRxActivity {

    private ShiWuListAdapter adapter;
    /**
     * Shown when the list has no rows after a load.
     */
    private View tvNo;

    @Override
    protected View bindLayoutView() {
        return mInflater.inflate(R.layout.activity_tieba_list, null);
    }

    @Override
    protected void initResView() {
        BaseTitleBinding title = BaseTitleBinding.bind(findViewById(R.id.toolbar));
        title.tvTitle.setText("帖吧");
        title.back.setOnClickListener(v -> finish());
        tvNo = findViewById(R.id.tv_no);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with null data, and rows appear after the first load reply.
        adapter = new ShiWuListAdapter(mContext, null);
        rv.setAdapter(adapter);
        adapter.setGotoDetail(id -> startActivity(new Intent(mContext, TalkDetailActivity.class).putExtra("id", id)));
        // Each action sends only the post id: like as id with type 1, follow as follow_id, and
        // collect as info_id with type 1. The reload in act then shows the state the server
        // reports.
        adapter.setZan((id, count, tag, liked) -> act(RetrofitUtils.getInstance().getservice().zan(param("id", id, "type", "1"))));
        adapter.setGuanzhu((id, tag, followed) -> act(RetrofitUtils.getInstance().getservice().guanzhu(param("follow_id", id))));
        adapter.setCollect((id, tag, collected) -> act(RetrofitUtils.getInstance().getservice().collect(param("info_id", id, "type", "1"))));
        adapter.setBig(url -> {
            // The tapped URL is wrapped as a single LocalMedia, so the preview opens at index 0 on
            // just that picture.
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            PictureSelector.create(this).themeStyle(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(0, Collections.singletonList(media));
        });
        load();
    }

    /**
     * Reads the arguments as key, value pairs. For example, param("id", "7", "type", "1") gives
     * {id=7, type=1} before Requests.param wraps it. An odd count makes keyValues[i + 1] run past
     * the array and throw.
     */
    private HashMap<String, Object> param(String... keyValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return Requests.param(map);
    }

    private void load() {
        // page goes as the string "1" because param takes only strings, and only the first page is
        // loaded.
        RetrofitUtils.getInstance().getservice().postbar_index(param("type_id", getIntent().getStringExtra("type_id"), "page", "1"))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<PostbarListBean>() {
                    @Override
                    public void onSuccess(PostbarListBean bean) {
                        // setData replaces the rows with the reply's data, and the empty view then
                        // follows the resulting item count.
                        adapter.setData(bean.getData());
                        tvNo.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Shared handler for row actions. On code 200 it reloads the full list, so each like, follow
     * or collect costs two requests. Any other code keeps the current list and shows the message.
     */
    private void act(Observable<BaseBean> request) {
        request.compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getCode() == 200) {
                            load();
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
