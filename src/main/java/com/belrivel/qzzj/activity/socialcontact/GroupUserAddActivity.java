package com.belrivel.qzzj.activity.socialcontact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.databinding.ActivitySimplePageBinding;

/**
 * 向群组添加成员（extra groupId；由后续任务实现，现只有标题栏）；添加成功应 setResult(RESULT_OK)，调用方以请求码 2311 刷新成员
 */
public class GroupUserAddActivity extends BaseRxActivity {

    private ActivitySimplePageBinding binding;

    public static void startActivity(Activity activity, String groupId) {
        activity.startActivityForResult(new Intent(activity, GroupUserAddActivity.class).putExtra("groupId", groupId), 2311);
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
        binding.toolbar.tvTitle.setText("添加成员");
        binding.toolbar.back.setOnClickListener(v -> finish());
    }
}
