package com.belrivel.qzzj.fragment.socialcontact;

import android.view.View;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.databinding.ActivitySystemInformationBinding;

/**
 * 系统消息（列表由后续任务实现，现只有标题栏和空页面）
 */
public class SystemInformationActivity extends BaseRxActivity {

    private ActivitySystemInformationBinding binding;

    @Override
    protected View bindLayoutView() {
        binding = ActivitySystemInformationBinding.inflate(mInflater);
        return binding.getRoot();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initResView() {
        binding.toolbar.tvTitle.setText("系统消息");
        binding.toolbar.back.setOnClickListener(v -> finish());
        binding.emptyList.getRoot().setVisibility(View.VISIBLE);
    }
}
