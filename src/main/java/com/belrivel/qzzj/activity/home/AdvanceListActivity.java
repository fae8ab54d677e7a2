package com.belrivel.qzzj.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;
import cc.runa.rsupport.network.BaseResult;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.HomePickUpAdapter;
import com.belrivel.qzzj.adapter.HomeToolsANewsAdapter;
import com.belrivel.qzzj.adapter.HomeUpANewsAdapter;
import com.belrivel.qzzj.databinding.BaseTitleBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.ApiManifest;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;

import java.util.HashMap;
import java.util.function.Function;

import io.reactivex.Observable;

/**
 * 进阶列表：extra type 为 photo（校园拾光，Advanced/photo_list）、promotion（晋升指导，Advanced/promotion），
 * 其余为教辅工具（Advanced/tools_list）；点一项打开它的网页
 */
public class AdvanceListActivity extends BaseRxActivity {

    @Override
    protected View bindLayoutView() {
        return mInflater.inflate(R.layout.activity_advance_list, null);
    }

    @Override
    protected void initResView() {
        BaseTitleBinding title = BaseTitleBinding.bind(findViewById(R.id.toolbar));
        title.back.setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("page", 1);
        HashMap<String, Object> params = new HashMap<>();
        params.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        ApiManifest api = RetrofitUtils.getInstance().getservice();
        String type = getIntent().getStringExtra("type");
        if ("photo".equals(type)) {
            title.tvTitle.setText("校园拾光");
            show(rv, api.PickUpList(params), bean -> new HomePickUpAdapter(this, bean.data.photo_list));
        } else if ("promotion".equals(type)) {
            title.tvTitle.setText("晋升指导");
            show(rv, api.UpHome(params), bean -> new HomeUpANewsAdapter(this, bean.data.learn_list));
        } else {
            title.tvTitle.setText("教辅工具");
            show(rv, api.ToolsHome(params), bean -> new HomeToolsANewsAdapter(this, bean.data.learn_list));
        }
    }

    private <T extends BaseResult> void show(RecyclerView rv, Observable<T> list, Function<T, RecyclerView.Adapter<?>> adapter) {
        list.compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<T>() {
                    @Override
                    public void onSuccess(T bean) {
                        if (bean.getCode() == 200) {
                            rv.setAdapter(adapter.apply(bean));
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
