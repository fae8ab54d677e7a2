/*
 * choose stores the tapped way in type and switches the two indicator images and the two detail
 * sections, so only the chosen way's section is visible. Submit requires a way, and for way 1 a
 * non-empty trimmed account, before it returns RESULT_OK. The account extra carries the typed
 * account only for way 1.
 */
package com.belrivel.qzzj.activity.mine.tixian;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.databinding.ActivityChooseWithdrawalBinding;

/**
 * 选择提现方式：支付宝（1，填账号）或微信（2），确定后返回 extras type、account
 */
public class ChooseWithdrawalActivity extends BaseRxActivity {

    private ActivityChooseWithdrawalBinding binding;
    /**
     * 0 means nothing is chosen; no way is preselected, so submitting before any tap is refused.
     */
    private int type;

    @Override
    protected View bindLayoutView() {
        binding = ActivityChooseWithdrawalBinding.inflate(mInflater);
        return binding.getRoot();
    }

    @Override
    protected void initResView() {
        binding.toolbar.tvTitle.setText("提现方式");
        binding.toolbar.back.setOnClickListener(v -> finish());
        binding.wxId.setText("提现到当前绑定的微信");
        binding.rlAli.setOnClickListener(v -> choose(1));
        binding.rlWx.setOnClickListener(v -> choose(2));
        binding.tvSubmit.setOnClickListener(v -> {
            // Read for both ways, but the value is only used when the way is 1.
            String account = binding.etAlipay.getText().toString().trim();
            if (type == 0) {
                ToastUtils.showShort("请选择提现方式");
            } else if (type == 1 && TextUtils.isEmpty(account)) {
                ToastUtils.showShort("请输入支付宝账号");
            } else {
                setResult(RESULT_OK, new Intent().putExtra("type", type).putExtra("account", type == 1 ? account : ""));
                finish();
            }
        });
    }

    private void choose(int type) {
        this.type = type;
        binding.select1.setImageResource(type == 1 ? R.mipmap.ic_within_range : R.mipmap.icon_choose_no_y);
        binding.select2.setImageResource(type == 2 ? R.mipmap.ic_within_range : R.mipmap.icon_choose_no_y);
        // Hiding the account section for way 2 keeps its text, which comes back if way 1 is chosen
        // again.
        binding.alipayId.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        binding.llWxCode.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
