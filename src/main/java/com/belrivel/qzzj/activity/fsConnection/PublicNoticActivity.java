package com.belrivel.qzzj.activity.fsConnection;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.databinding.ActivitySimplePageBinding;

/**
 * 公告通知列表（列表内容由后续任务实现，现只有标题栏）
 */
public class PublicNoticActivity extends BaseRxActivity {

    private ActivitySimplePageBinding binding;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PublicNoticActivity.class));
    }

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
        binding.toolbar.tvTitle.setText("公告通知");
        binding.toolbar.back.setOnClickListener(v -> finish());
    }
}
