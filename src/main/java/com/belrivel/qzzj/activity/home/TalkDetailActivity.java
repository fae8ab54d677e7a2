/*
 * Post detail screen. load requests the post by the id extra through TieBaDetail, and show fills
 * in the author, time, text, like count, like icon and comments. Tapping the like area sends zan
 * for the same id with type 1 and then calls load again. As a result, the count and icon always
 * come from a fresh server reply rather than a local change. initResView also calls load once at
 * start.
 */
package com.belrivel.qzzj.activity.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.TieBanTalkAdapter;
import com.belrivel.qzzj.bean.GoodsListBean;
import com.belrivel.qzzj.bean.TieBaBean;
import com.belrivel.qzzj.databinding.ActivityTalkDetailBinding;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;
import com.belrivel.qzzj.view.GlideUtil;

import java.util.HashMap;

/**
 * 帖子详情（extra id，postbar/show）：发帖人、内容、点赞数和评论；点赞（index/fabulous_all）后重新加载
 */
public class TalkDetailActivity extends BaseRxActivity {

    private ActivityTalkDetailBinding binding;

    @Override
    protected View bindLayoutView() {
        binding = ActivityTalkDetailBinding.inflate(mInflater);
        return binding.getRoot();
    }

    @Override
    protected void initResView() {
        binding.title1.tvTitle.setText("帖子详情");
        binding.title1.back.setOnClickListener(v -> finish());
        binding.rvTalk.setLayoutManager(new LinearLayoutManager(mContext));

        // The like request reuses the id extra with type "1", and the reload is the callback given
        // to Requests.ifOk.
        binding.llDianzan.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", getIntent().getStringExtra("id"));
            map.put("type", "1");
            Requests.ifOk(RetrofitUtils.getInstance().getservice().zan(Requests.param(map)), bean -> load());
        });
        load();
    }

    private void load() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        HashMap<String, Object> params = Requests.param(map);
        RetrofitUtils.getInstance().getservice().TieBaDetail(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<TieBaBean>() {
                    @Override
                    public void onSuccess(TieBaBean bean) {
                        // A 200 reply without data, or any other code, only shows the message and
                        // keeps whatever was displayed before.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            show(bean.getData());
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Rebuilds every view from the item, so each reload replaces the previous comment adapter and
     * like state instead of merging with them.
     */
    private void show(GoodsListBean.Data item) {
        GlideUtil.loadCircleImage(mContext, item.getAvatar(), binding.ivUser);
        binding.tvName.setText(item.getUsername());
        binding.tvTime.setText(item.getCreate_time());
        binding.tvInfo.setText(item.getContent());
        // Concatenating with an empty string turns the count into text.
        binding.tvZanNum.setText("" + item.getFabulous());
        // Only if_fabulous equal to 1 shows the blue liked icon; any other value shows the unliked
        // icon.
        binding.ivZan.setImageResource(item.getIf_fabulous() == 1 ? R.mipmap.icon_zan_yes_blue : R.mipmap.icon_zan_no);
        TieBanTalkAdapter adapter = new TieBanTalkAdapter(mContext, TieBanTalkAdapter.comments(item));
        // tv_no is shown exactly when the new adapter has no comments. The count is read before
        // the adapter is attached.
        binding.tvNo.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        binding.rvTalk.setAdapter(adapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
