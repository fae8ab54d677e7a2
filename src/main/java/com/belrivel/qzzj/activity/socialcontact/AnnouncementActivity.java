package com.belrivel.qzzj.activity.socialcontact;

import android.view.View;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.databinding.ActivitySimplePageBinding;

/**
 * 群公告（extra groupId、title、announcement）：显示公告内容；编辑公告由后续任务实现
 */
public class AnnouncementActivity extends BaseRxActivity {

    private ActivitySimplePageBinding binding;

    @Override
    protected View bindLayoutView() {
        binding = ActivitySimplePageBinding.inflate(mInflater);
        return binding.getRoot();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initResView() {
        binding.toolbar.tvTitle.setText("群公告");
        binding.toolbar.back.setOnClickListener(v -> finish());
        String announcement = getIntent().getStringExtra("announcement");
        binding.tvContent.setText(announcement == null || announcement.isEmpty() ? "暂无公告" : announcement);
    }
}
