package com.belrivel.qzzj.activity.fsConnection;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.databinding.ActivitySimplePageBinding;

/**
 * 创建群聊（由后续任务实现，现只有标题栏）；建群成功应 setResult(RESULT_OK)，调用方以请求码 9 刷新群组列表
 */
public class GroupChatCreateActivity extends BaseRxActivity {

    private ActivitySimplePageBinding binding;

    public static void startActivity(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.requireContext(), GroupChatCreateActivity.class), 9);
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
        binding.toolbar.tvTitle.setText("创建群聊");
        binding.toolbar.back.setOnClickListener(v -> finish());
    }
}
