/*
 * Shows one of three advanced-content lists, chosen by the type extra, with a matching title,
 * request and adapter. Page 1 is requested once from initResView. The adapter is created inside
 * the callback given to Requests.ifOk, so the RecyclerView has no adapter until a reply reaches
 * that callback.
 */
package com.belrivel.qzzj.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.HomePickUpAdapter;
import com.belrivel.qzzj.adapter.HomeToolsANewsAdapter;
import com.belrivel.qzzj.adapter.HomeUpANewsAdapter;
import com.belrivel.qzzj.databinding.BaseTitleBinding;
import com.belrivel.qzzj.net.ApiManifest;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.present.Requests;

import java.util.HashMap;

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
        // Only the first page is requested, and nothing here loads more.
        map.put("page", 1);
        HashMap<String, Object> params = Requests.param(map);
        ApiManifest api = RetrofitUtils.getInstance().getservice();
        // Any value other than photo or promotion goes to the tools branch, including a missing
        // extra. Calling equals on the literal means a null type compares false instead of
        // throwing.
        String type = getIntent().getStringExtra("type");
        if ("photo".equals(type)) {
            title.tvTitle.setText("校园拾光");
            // The photo reply is read through photo_list, while the other two replies are read
            // through learn_list.
            Requests.ifOk(api.PickUpList(params), bean -> rv.setAdapter(new HomePickUpAdapter(this, bean.data.photo_list)));
        } else if ("promotion".equals(type)) {
            title.tvTitle.setText("晋升指导");
            Requests.ifOk(api.UpHome(params), bean -> rv.setAdapter(new HomeUpANewsAdapter(this, bean.data.learn_list)));
        } else {
            title.tvTitle.setText("教辅工具");
            Requests.ifOk(api.ToolsHome(params), bean -> rv.setAdapter(new HomeToolsANewsAdapter(this, bean.data.learn_list)));
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; each request is made directly from initResView.
        return null;
    }
}
