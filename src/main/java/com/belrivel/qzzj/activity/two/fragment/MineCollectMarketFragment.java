/*
 * Shows collected market items in a two-column staggered grid with pull-to-refresh and paging,
 * loaded through MineCollectMarketPresent as FleaBean pages. MarketHomeList replaces the data on
 * page 1 and appends on later pages, then reattaches the collect listener. A collect tap records
 * the row position and kind, and the Collect callback uses them to flip that row's if_collect flag
 * and redraw.
 */
package com.belrivel.qzzj.activity.two.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cc.runa.rsupport.base.fragment.BaseRxFragment;
import cc.runa.rsupport.network.BaseResult;
import cc.runa.rsupport.utils.DesignUtils;
import cc.runa.rsupport.widget.recycler.StaggerItemDecoration;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.CollectMarketAdapter;
import com.belrivel.qzzj.bean.FleaBean;
import com.belrivel.qzzj.contract.MineCollectMarketView;
import com.belrivel.qzzj.databinding.FragmentStudentListBinding;
import com.belrivel.qzzj.present.MineCollectMarketPresent;
import com.belrivel.qzzj.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineCollectMarketFragment extends BaseRxFragment<MineCollectMarketPresent> implements MineCollectMarketView, OnRefreshLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    FragmentStudentListBinding binding;
    /**
     * One-based page shared by refresh (reset to 1), load-more (incremented before the request)
     * and MarketHomeList, which uses it to pick replace or append.
     */
    int page=1;
    List<FleaBean.DataBean> list=new ArrayList<>();
    private CollectMarketAdapter adapter;
    private int pos;
    private int type;
    private SmartRefreshLayout sm;


    @Override
    protected MineCollectMarketPresent createPresenter() {
        return new MineCollectMarketPresent();
    }

    @Override
    protected View bindLayoutView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentStudentListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initResView(View view) {
        sm = view.findViewById(R.id.sm);
        sm.setOnRefreshListener(this);
        sm.setOnRefreshLoadMoreListener(this);
        sm.autoRefresh();
        adapter = new CollectMarketAdapter(getActivity(), null);
        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Added only when none exists, so running this setup again does not stack spacing; 8dp
        // gaps across 2 spans.
        if (binding.rv.getItemDecorationCount() == 0) {
            binding.rv.addItemDecoration(new StaggerItemDecoration(DesignUtils.dp2px(mContext, 8.0F), 2));
        }
        binding.rv.setAdapter(adapter);
        // A first-page request goes out directly, besides the refresh started above.
        HashMap<String, Object> map = new HashMap<>();
        String token = SPUtil.getString(mContext, "token", "");
        map.put("token", token);
        map.put("page", "" + page);
        mPresenter.marketList(map);
    }

    @Override
    public void onResume() {
        super.onResume();
        sm.autoRefresh();
    }

    @Override
    public void MarketHomeList(FleaBean bean) {
        // Empty or null data shows the empty view only on page 1; an empty later page changes
        // nothing.
        if (bean!=null&&bean.data!=null&&bean.data.size()>0) {
            binding.tvNo.setVisibility(View.GONE);
            if (page == 1) {
                adapter.setData(bean.data);
            } else {
                adapter.addData(bean.data);
            }
        }else {
            if (page==1) {
                binding.tvNo.setVisibility(View.VISIBLE);
                adapter.setData(bean != null ? bean.data : null);
            }
        }
        adapter.setCollect(new CollectMarketAdapter.collect() {
            @Override
            public void collect(String id,int position,int kind) {
                pos=position;
                type=kind;
                HashMap<String, Object> map = new HashMap<>();
                String token = SPUtil.getString(mContext, "token", "");
                map.put("token", token);
                // Fixed type code for market collects, sent with the item id as info_id.
                map.put("type", "2");
                map.put("info_id", id);
                mPresenter.collect(map);
            }
        });
        // Re-reading list from the adapter keeps the pos index used by Collect aligned with the
        // rows shown.
        list=adapter.getData();
        sm.finishLoadMore();
        sm.finishRefresh();
    }

    /**
     * kind 1 sets if_collect to 2 and any other kind to 1, for the row at pos only; e.g. kind 1 at
     * pos 3 changes just list.get(3).
     */
    @Override
    public void Collect(BaseResult result) {
        for (int i=0;i<list.size();i++){
            if (pos==i){
                if (type==1){
                    list.get(i).if_collect=2;
                } else {
                    list.get(i).if_collect=1;
                }
            }
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Incremented before the request, e.g. 1 to 2, so MarketHomeList takes the append branch.
        page++;
        HashMap<String, Object> map = new HashMap<>();
        String token = SPUtil.getString(mContext, "token", "");
        map.put("token", token);
        map.put("page", "" + page);
        mPresenter.marketList(map);
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        page=1;
        HashMap<String, Object> map = new HashMap<>();
        String token = SPUtil.getString(mContext, "token", "");
        map.put("token", token);
        map.put("page", "" + page);
        mPresenter.marketList(map);
    }
}
