/*
 * Hosts four collect lists as tabs of one ViewPager: lost-and-found, flea market, downloads and
 * study news. Fragments and titles are paired by position, and the tab layout takes its tabs from
 * the pager adapter's titles.
 */
package com.belrivel.qzzj.activity.two;

import android.view.View;

import androidx.fragment.app.Fragment;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.activity.two.fragment.MineCollectFragment;
import com.belrivel.qzzj.activity.two.fragment.MineCollectMarketFragment;
import com.belrivel.qzzj.activity.two.fragment.MineStudyDownFragment;
import com.belrivel.qzzj.activity.two.fragment.MineStudyFragment;
import com.belrivel.qzzj.adapter.AskPagerAdapter;
import com.belrivel.qzzj.databinding.ActivityMyPapersBinding;

import java.util.Arrays;
import java.util.List;

/**
 * 我的收藏：失物招领、跳蚤市场、资料下载、学习资讯四个收藏列表（“我的”页菜单按类名打开）
 */
public class MineCollectActivity extends BaseRxActivity {

    private ActivityMyPapersBinding binding;

    @Override
    protected View bindLayoutView() {
        binding = ActivityMyPapersBinding.inflate(mInflater);
        return binding.getRoot();
    }

    @Override
    protected void initResView() {
        binding.toolbar.tvTitle.setText("我的收藏");
        binding.toolbar.back.setOnClickListener(v -> finish());
        // The order must match the title list below, since AskPagerAdapter reads both by the same
        // index.
        List<Fragment> fragments = Arrays.asList(new MineCollectFragment(), new MineCollectMarketFragment(),
                new MineStudyDownFragment(), new MineStudyFragment());
        binding.vpOrder.setAdapter(new AskPagerAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("失物招领", "跳蚤市场", "资料下载", "学习资讯")));
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        binding.tbTitle.setupWithViewPager(binding.vpOrder);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
