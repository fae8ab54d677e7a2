/*
 * Lost-and-found detail screen. It requests one item by the id extra through ShiWuDetail. When the
 * reply has code 200 and data, show fills in the poster, time, text, pictures and comments. Any
 * other reply only shows the server message and leaves the layout as inflated. The binding is
 * created in bindLayoutView and used by both initResView and show.
 */
package com.belrivel.qzzj.activity.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.adapter.TieBanPicAdapter;
import com.belrivel.qzzj.adapter.TieBanTalkAdapter;
import com.belrivel.qzzj.bean.GoodsListBean;
import com.belrivel.qzzj.bean.ShiWuBean;
import com.belrivel.qzzj.databinding.ActivityShiwuDetailBinding;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;
import com.belrivel.qzzj.view.GlideUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 失物招领详情（extra id，Lost/show）：发布人、内容、图片和评论
 */
public class ShiWuDetailActivity extends BaseRxActivity {

    private ActivityShiwuDetailBinding binding;

    @Override
    protected View bindLayoutView() {
        binding = ActivityShiwuDetailBinding.inflate(mInflater);
        return binding.getRoot();
    }

    @Override
    protected void initResView() {
        binding.title1.tvTitle.setText("失物招领详情");
        binding.title1.back.setOnClickListener(v -> finish());
        // Pictures are laid out three per row and comments as a vertical list. Both layout
        // managers are set before any adapter arrives.
        binding.rvPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvTalk.setLayoutManager(new LinearLayoutManager(mContext));

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        HashMap<String, Object> params = Requests.param(map);
        RetrofitUtils.getInstance().getservice().ShiWuDetail(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<ShiWuBean>() {
                    @Override
                    public void onSuccess(ShiWuBean bean) {
                        // Both conditions must hold: a 200 reply without data, or data under
                        // another code, takes the toast branch.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            show(bean.getData());
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Fills every view from one item in a single pass, choosing the picture layout by count and
     * building the comment list from the same item.
     */
    private void show(GoodsListBean.Data item) {
        GlideUtil.loadCircleImage(mContext, item.getAvatar(), binding.iv);
        binding.tvName.setText(item.getUsername());
        binding.tvTime.setText(item.getCreate_time());
        binding.tvInfo.setText(item.getContent());
        // With no pictures, or a null list, the whole rl_pic block is hidden. With exactly one, it
        // goes into ivPic and the grid is hidden. With two or more, they go to the grid and ivPic
        // is hidden; for example, four pictures make one full row and one on the next.
        List<String> pics = item.getPicarr();
        if (pics == null || pics.isEmpty()) {
            binding.rlPic.setVisibility(View.GONE);
        } else if (pics.size() == 1) {
            binding.rvPic.setVisibility(View.GONE);
            GlideUtil.loadImage(mContext, pics.get(0), binding.ivPic);
        } else {
            binding.ivPic.setVisibility(View.GONE);
            binding.rvPic.setAdapter(new TieBanPicAdapter(mContext, pics));
        }
        // Comments come from TieBanTalkAdapter.comments(item), the same helper the post detail
        // screen uses.
        binding.rvTalk.setAdapter(new TieBanTalkAdapter(mContext, TieBanTalkAdapter.comments(item)));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
