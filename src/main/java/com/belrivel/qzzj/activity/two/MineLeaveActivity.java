/*
 * Shows the student's own requests in five tabs, one fragment per tab. Each fragment gets its tab
 * index and the page type from the launching menu.
 */
package com.belrivel.qzzj.activity.two;

import android.view.View;

import androidx.fragment.app.Fragment;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.adapter.AskPagerAdapter;
import com.belrivel.qzzj.databinding.ActivityStudentQdBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的请假: the student's own requests in tabs by status (0 all, 1 pending, 2 approved,
 * 3 rejected, 4 cancelled); leave, or with the menu's "type" 1 stay-at-school, 2 leave-school.
 */
public class MineLeaveActivity extends BaseRxActivity {

    private ActivityStudentQdBinding binding;

    @Override
    protected View bindLayoutView() {
        binding = ActivityStudentQdBinding.inflate(mInflater);
        return binding.getRoot();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initResView() {
        String type = getIntent().getStringExtra("type");
        // A missing type gives 0. The value indexes the three titles below, so only 0, 1 and 2 are
        // in range, e.g. "2" shows 我的离校申请.
        int pageType = type == null ? 0 : Integer.parseInt(type);
        binding.title.tvTitle.setText(new String[]{"我的请假", "我的留校申请", "我的离校申请"}[pageType]);
        binding.title.back.setOnClickListener(v -> finish());
        List<String> titles = Arrays.asList("全部", "待审批", "已审批", "驳回", "已取消");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // The tab index i is the status filter passed to each fragment, from 0 for all up to 4
            // for cancelled.
            fragments.add(MineLeaveFragment.getInstance(i, pageType));
        }
        // A limit equal to the page count, five here, keeps every tab's page alive while switching
        // tabs.
        binding.vpOrder.setOffscreenPageLimit(fragments.size());
        binding.vpOrder.setAdapter(new AskPagerAdapter(getSupportFragmentManager(), fragments, titles));
        binding.tbTitle.setupWithViewPager(binding.vpOrder);
    }
}
