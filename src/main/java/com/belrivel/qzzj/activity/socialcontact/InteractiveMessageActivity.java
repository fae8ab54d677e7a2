package com.belrivel.qzzj.activity.socialcontact;

import android.view.View;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.databinding.ActivitySimplePageBinding;

/**
 * 互动消息（由后续任务实现，现只有标题栏）
 */
public class InteractiveMessageActivity extends BaseRxActivity {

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
        binding.toolbar.tvTitle.setText("互动消息");
        binding.toolbar.back.setOnClickListener(v -> finish());
    }
}
