package com.belrivel.qzzj.activity.toBeDone;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.databinding.BaseTitleBinding;

/**
 * The roster of students staying at / leaving school (人员名单). Only the title bar so far; the
 * list comes with a later issue.
 */
public class StudentListForSchoolActivity extends BaseRxActivity {

    public static void startActivity(Context context, String classId, int pageType) {
        context.startActivity(new Intent(context, StudentListForSchoolActivity.class)
                .putExtra("classId", classId).putExtra("type", pageType));
    }

    private BaseTitleBinding binding;

    @Override
    protected View bindLayoutView() {
        binding = BaseTitleBinding.inflate(mInflater);
        return binding.getRoot();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initResView() {
        binding.tvTitle.setText("人员名单");
        binding.back.setOnClickListener(v -> finish());
    }
}
