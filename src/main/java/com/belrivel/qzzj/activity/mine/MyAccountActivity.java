/*
 * Shows the user's balance figures and a list of transaction records. The three amounts and the
 * coin rate are read from shared preferences. getAccount sends the stored token to the
 * transaction-record service, JSON-encoded and AES-encrypted, and fills the list from the reply.
 * The back control closes the screen, and the withdraw control opens the withdrawal screen with
 * the pending amount.
 */
package com.belrivel.qzzj.activity.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.mine.tixian.ApplyForWithdrawalActivity;
import com.belrivel.qzzj.adapter.TransactionRecordAdapter;
import com.belrivel.qzzj.bean.TransactionRecordBean;
import com.belrivel.qzzj.databinding.ActivityMyAccountBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyAccountActivity extends BaseRxActivity implements View.OnClickListener {

    private ActivityMyAccountBinding binding;
    private TransactionRecordAdapter adapter;
    private LinearLayoutManager manager;

    @Override
    protected View bindLayoutView() {
        // Sets a transparent status bar with dark icons, then inflates the view binding whose root
        // becomes the content view; initResView depends on binding being assigned here.
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init();
        binding = ActivityMyAccountBinding.inflate(mInflater);
        return binding.getRoot();
    }

    @Override
    protected void initResView() {
        // The request answers asynchronously, so the texts below are filled from preferences at
        // once and do not come from this reply.
        getAccount();
        binding.tvMoney.setText(SPUtil.getString(mContext, "money_all", ""));
        binding.tvWithdrawn.setText(SPUtil.getString(mContext, "money_yes", ""));
        binding.tvToBeWithdrawn.setText(SPUtil.getString(mContext, "money_no", ""));
        binding.llBack.setOnClickListener(this);
        binding.tvWithdraw.setOnClickListener(this);
        // Wraps the stored rate in the label; for example a stored "100" reads "(100币=1元)", and
        // with nothing stored the number part is empty.
        binding.tvBili.setText("(" + SPUtil.getString(mContext, "bili", "") + "币=1元)");
        adapter = new TransactionRecordAdapter(mContext, new ArrayList<>());
        manager = new LinearLayoutManager(mContext);
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(manager);
    }

    /**
     * Puts the token in a one-entry map, turns it into JSON, encrypts it and sends it as the
     * single "param" field; if no token is stored, an empty string is sent.
     */
    private void getAccount() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        Map<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().getTransactionRecord(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<TransactionRecordBean>() {
                    @Override
                    public void onSuccess(TransactionRecordBean responseBean) {
                        // Only code 200 counts as success; any other code shows the server's
                        // message as a short toast. On success the amount texts are read again
                        // from preferences, not from the response body.
                        if (responseBean.getCode() == 200) {
                            binding.tvMoney.setText(SPUtil.getString(mContext, "money_all", ""));
                            binding.tvWithdrawn.setText(SPUtil.getString(mContext, "money_yes", ""));
                            binding.tvToBeWithdrawn.setText(SPUtil.getString(mContext, "money_no", ""));
                            if (responseBean != null){
                                // A null or empty record list shows the empty-list placeholder and
                                // leaves the adapter's current rows in place.
                                if (responseBean.data!=null&&responseBean.data.size()!=0){
                                    binding.emptyList.getRoot().setVisibility(View.GONE);
                                    adapter.setData(responseBean.data);
                                }else {
                                    binding.emptyList.getRoot().setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtils.showShort(responseBean.getMsg());
                        }
                    }
                });
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the network call is made directly in getAccount.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_withdraw:
                // Passes the stored pending amount (money_no) to the withdrawal screen as the
                // all_money extra.
                startActivity(new Intent(mContext, ApplyForWithdrawalActivity.class).putExtra("all_money",SPUtil.getString(mContext, "money_no", "")));
                break;
        }
    }
}
