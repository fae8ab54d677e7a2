package com.belrivel.qzzj.activity.scheduleManagement;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.databinding.ActivitySimplePageBinding;

/**
 * 日程任务详情（extra id、type；由后续任务实现，现只有标题栏），点极光推送的个人日程通知打开
 */
public class TaskDetailActivity extends BaseRxActivity {

    private ActivitySimplePageBinding binding;

    public static void startActivity(Context context, String id, int type) {
        context.startActivity(new Intent(context, TaskDetailActivity.class)
                .putExtra("id", id)
                .putExtra("type", type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
        binding.toolbar.tvTitle.setText("任务详情");
        binding.toolbar.back.setOnClickListener(v -> finish());
    }
}
