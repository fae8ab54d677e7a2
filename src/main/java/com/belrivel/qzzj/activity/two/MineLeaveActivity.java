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
 * 我的请假: the student's own leave requests in tabs by status (0 all, 1 pending, 2 approved,
 * 3 rejected, 4 cancelled).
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
        binding.title.tvTitle.setText("我的请假");
        binding.title.back.setOnClickListener(v -> finish());
        List<String> titles = Arrays.asList("全部", "待审批", "已审批", "驳回", "已取消");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(MineLeaveFragment.getInstance(i, 0));
        }
        binding.vpOrder.setOffscreenPageLimit(fragments.size());
        binding.vpOrder.setAdapter(new AskPagerAdapter(getSupportFragmentManager(), fragments, titles));
        binding.tbTitle.setupWithViewPager(binding.vpOrder);
    }
}
