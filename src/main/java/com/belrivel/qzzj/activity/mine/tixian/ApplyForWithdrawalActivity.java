/*
 * The way row starts ChooseWithdrawalActivity with request code 1, and onActivityResult copies the
 * returned type and account into fields that the submit handler checks. Submit validates in order:
 * a non-empty amount, an amount above zero, an amount no larger than the all_money extra, then a
 * chosen way. The first check that fails shows a toast and stops. apply sends the amount as typed,
 * together with type and account, and closes the screen only on a 200 code.
 */
package com.belrivel.qzzj.activity.mine.tixian;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.databinding.BaseTitleBinding;
import com.belrivel.qzzj.net.BaseBean;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.Requests;

import java.util.HashMap;

/**
 * 申请提现（extra all_money 为可提现金额）：填整数金额（大于 0、不超过可提现金额）、选方式，提交到 user/apply_cask
 */
public class ApplyForWithdrawalActivity extends BaseRxActivity {

    private TextView tvWay;
    /**
     * 0 until a way is returned; the submit handler treats 0 as no way chosen.
     */
    private int type;
    /**
     * Null until a way is returned; the chooser sends an account only for type 1.
     */
    private String account;

    @Override
    protected View bindLayoutView() {
        return mInflater.inflate(R.layout.activity_apply_for_withdrawal, null);
    }

    @Override
    protected void initResView() {
        BaseTitleBinding title = BaseTitleBinding.bind(findViewById(R.id.toolbar));
        title.tvTitle.setText("申请提现");
        title.back.setOnClickListener(v -> finish());
        // all_money stays the string it arrived as, and is used both for display and for the upper
        // bound.
        String all = getIntent().getStringExtra("all_money");
        ((TextView) findViewById(R.id.tv_all_money)).setText("可提现金额：" + all);
        EditText etMoney = findViewById(R.id.et_money);
        tvWay = findViewById(R.id.tv_way);
        tvWay.setOnClickListener(v -> startActivityForResult(new Intent(mContext, ChooseWithdrawalActivity.class), 1));
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String money = etMoney.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                ToastUtils.showShort("请输入提现金额");
            } else if (Double.parseDouble(money) <= 0) {
                ToastUtils.showShort("提现金额须大于0");
            } else if (TextUtils.isEmpty(all) || Double.parseDouble(money) > Double.parseDouble(all)) {
                ToastUtils.showShort("提现金额不能超过可提现金额");
            } else if (type == 0) {
                ToastUtils.showShort("请选择提现方式");
            } else {
                apply(money);
            }
        });
    }

    private void apply(String money) {
        HashMap<String, Object> map = new HashMap<>();
        // money is sent as the trimmed text, not as the parsed number.
        map.put("money", money);
        map.put("type", type);
        map.put("account", account);
        HashMap<String, Object> params = Requests.param(map);
        RetrofitUtils.getInstance().getservice().apply_cask(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showShort(bean.getMsg());
                        if (bean.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceling the chooser keeps any way chosen earlier.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            type = data.getIntExtra("type", 0);
            account = data.getStringExtra("account");
            // Type 1 shows its account after the label; any other type, including 0 from a reply
            // without the extra, shows the second label.
            tvWay.setText(type == 1 ? "支付宝 " + account : "微信");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
