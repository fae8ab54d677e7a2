/*
 * Shows the user's downloaded items as a paged list with pull-to-refresh and load-more, and lets
 * each row toggle its collect state. Page requests go through MineDownPresent with the stored
 * token and the current page number. Results arrive in downList, which replaces the adapter rows
 * for page 1 and appends them for later pages. A collect tap stores the row's position and kind in
 * fields, and Collect later reads them to flip that row's if_collect flag and redraw the list.
 */
package com.belrivel.qzzj.activity.two.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.fragment.BaseRxFragment;
import cc.runa.rsupport.network.BaseResult;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.CollectDownAdapter;
import com.belrivel.qzzj.bean.DownCollectBean;
import com.belrivel.qzzj.contract.MineDownView;
import com.belrivel.qzzj.databinding.FragmentMineDownBinding;
import com.belrivel.qzzj.present.MineDownPresent;
import com.belrivel.qzzj.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/******************
 *我的下载
 *
 ********************/
public class MineStudyDownFragment extends BaseRxFragment<MineDownPresent> implements MineDownView, OnRefreshLoadMoreListener, OnRefreshListener {

    private FragmentMineDownBinding binding;
    /**
     * 1-based page counter: onRefresh resets it to 1, onLoadMore increments it before each
     * request, and downList reads it to choose between replacing and appending rows.
     */
    int page = 1;
    /**
     * Re-read from the adapter after each page, so Collect edits the rows currently displayed.
     */
    List<DownCollectBean.Data> list = new ArrayList<>();
    private CollectDownAdapter adapter;
    private SmartRefreshLayout sm;
    /**
     * Position and kind of the last collect tap, held until the Collect response arrives; a second
     * tap before then overwrites them.
     */
    private int pos;
    private int type;

    @Override
    protected View bindLayoutView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMineDownBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initResView(View view) {
        sm = view.findViewById(R.id.sm);

        sm.setOnRefreshListener(this);
        sm.setOnRefreshLoadMoreListener(this);
        // autoRefresh shows the refresh header and fires onRefresh, which resets page to 1 and
        // requests it.
        sm.autoRefresh();

        // The adapter starts with no rows, and downList fills it.
        adapter = new CollectDownAdapter(getActivity(), null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        binding.rv.setLayoutManager(manager);
        binding.rv.setAdapter(adapter);

        HashMap map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        // The page is sent as a string, so page 1 goes out as "1".
        map.put("page", "" + page);

        mPresenter.downList(map);
    }

    @Override
    protected MineDownPresent createPresenter() {
        return new MineDownPresent();
    }


    @Override
    public void onResume() {
        super.onResume();
      sm.autoRefresh();
    }

    @Override
    public void downList(DownCollectBean bean) {
        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
            binding.tvNo.setVisibility(View.GONE);
            // For example, after a refresh page is 1, so the new rows replace the list; after one
            // load-more page is 2, so the rows are appended.
            if (page == 1) {
                adapter.setData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
        } else {
            // An empty later page changes nothing, so the rows already shown stay; only an empty
            // first page shows the no-data view.
            if (page == 1) {
                //没有数据
                binding.tvNo.setVisibility(View.VISIBLE);
                adapter.setData(bean.getData());
            }
        }

        // The listener is set again after every page, each time with the same behaviour.
        adapter.setCollect(new CollectDownAdapter.collect() {
            @Override
            public void collect(String id, int position, int kind) {
                pos = position;
                type = kind;
                HashMap<String, Object> map = new HashMap<>();
                map.put("token", SPUtil.getString(mContext, "token", ""));
                map.put("type", "5");
                map.put("info_id", id);

                mPresenter.collect(map);
            }
        });

        list = adapter.getData();

        // Both indicators are finished because this response may answer either a refresh or a
        // load-more.
        sm.finishLoadMore();
        sm.finishRefresh();
    }

    @Override
    public void Collect(BaseResult baseResult) {
        // Only the row at the saved pos changes: kind 1 sets if_collect to 2, and any other kind
        // sets it to 1. For example, pos 3 with kind 1 marks the fourth row 2.
        for (int i = 0; i < list.size(); i++) {
            if (pos == i) {
                if (type == 1) {
                    list.get(i).setIf_collect(2);
                } else {
                    list.get(i).setIf_collect(1);
                }
            }
        }
        // The rows are put back and the whole list is redrawn so the changed collect state
        // appears.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        HashMap map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("page", "" + page);

        mPresenter.downList(map);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        HashMap map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("page", "" + page);

        mPresenter.downList(map);
    }
}
