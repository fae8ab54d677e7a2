/*
 * Shows the user's collected study articles as a paged list with pull-to-refresh and load-more,
 * calling the network service directly instead of a presenter (createPresenter returns null). Each
 * request puts a JSON of the token and page, encrypted by AesUtils.encryptECB, under a single
 * "param" key, then applies RxUtils.applySchedulers before subscribing. A 200 response fills the
 * adapter and registers a collect listener. A tap on that listener sends a second encrypted
 * request and, on 200, flips that row's if_collect flag. Non-200 codes show the server message as
 * a toast.
 */
package com.belrivel.qzzj.activity.two.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.fragment.BaseRxFragment;
import cc.runa.rsupport.frame.BasePresenter;

import com.blankj.utilcode.util.ToastUtils;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.CollectANewsAdapter;
import com.belrivel.qzzj.bean.CollectStudyBean;
import com.belrivel.qzzj.databinding.FragmentMineDownBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.BaseBean;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineStudyFragment extends BaseRxFragment implements OnRefreshLoadMoreListener, OnRefreshListener {

    /**
     * 1-based page number: onRefresh sets it to 1, onLoadMore increments it, and the value is
     * passed into getStudyNewsList.
     */
    int page = 1;
    private FragmentMineDownBinding binding;
    private SmartRefreshLayout sm;
    private String userId;
    /**
     * Taken from the adapter after each successful page; the collect response edits a row in it
     * and hands it back to the adapter.
     */
    List<CollectStudyBean.Data> list = new ArrayList<>();
    private CollectANewsAdapter adapter;
    private int zanNum;
    /**
     * pos and type record the tapped row and its kind for the collect response, which runs later.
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
        // autoRefresh triggers onRefresh, which resets page to 1 and loads it.
        sm.autoRefresh();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        adapter = new CollectANewsAdapter(getContext(), null);
        binding.rv.setLayoutManager(manager);
        binding.rv.setAdapter(adapter);

        getStudyNewsList(page);



    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment reloads from page 1, which replaces any appended pages.
        sm.autoRefresh();
    }

    /**
     * The page parameter shadows the field, so the callback compares against the page this request
     * asked for, even if the field changes before the response arrives.
     */
    private void getStudyNewsList(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        // Here the page goes into the JSON as a number, not a string.
        map.put("page", page);
        HashMap<String, Object> map1 = new HashMap<>();
        // Only the encrypted JSON is sent, under "param"; the plain map stays local.
        map1.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().studyNewsList(map1)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<CollectStudyBean>() {
                    @Override
                    public void onSuccess(CollectStudyBean bean) {
                        // Only code 200 updates the list; any other code shows the message and
                        // stops the indicators.
                        if (bean.getCode() == 200) {

                            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                                binding.tvNo.setVisibility(View.GONE);
                                // Page 1 replaces the rows and later pages append them. For
                                // example, a load-more to page 3 adds its rows after those of the
                                // two pages already shown.
                                if (page == 1) {
                                    adapter.setData(bean.getData());
                                } else {
                                    adapter.addData(bean.getData());
                                }
                            } else {
                                // An empty first page shows the no-data text; an empty later page
                                // leaves the rows unchanged.
                                if (page == 1) {
                                    //没有数据
                                    binding.tvNo.setVisibility(View.VISIBLE);
                                    adapter.setData(bean.getData());
                                }
                            }

                            list = adapter.getData();

                            // Both indicators are stopped, since either a refresh or a load-more
                            // may have started this request.
                            binding.sm.finishLoadMore();
                            binding.sm.finishRefresh();


                            // The listener is registered again on every successful page.
                            adapter.setCollect(new CollectANewsAdapter.collect() {
                                @Override
                                public void collect(String id, int position, int kind) {
                                    userId = id;
                                    pos = position;
                                    // These are saved before the request is sent, so the response
                                    // handler knows which row to flip and which way.
                                    type = kind;
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("token", SPUtil.getString(mContext, "token", ""));
                                    map.put("type", "6");
                                    map.put("info_id", id);
                                    HashMap<String, Object> map1 = new HashMap<>();
                                    map1.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
                                    // This uses the same param-wrapped encrypted request format as
                                    // the list call, carrying token, type and info_id.
                                    RetrofitUtils.getInstance().getservice().collect(map1)
                                            .compose(RxUtils.applySchedulers())
                                            .subscribe(new ResponseSubscriber<BaseBean>() {
                                                @Override
                                                public void onSuccess(BaseBean bean) {
                                                    if (bean.getCode() == 200) {
                                                        // Only index pos changes: kind 1 sets if_collect to
                                                        // 2, and any other kind sets it to 1. For example,
                                                        // tapping row 0 with kind 2 sets its flag to 1.
                                                        for (int i = 0; i < list.size(); i++) {
                                                            if (pos == i) {
                                                                if (type == 1) {
                                                                    list.get(i).setIf_collect(2);
                                                                } else {
                                                                    list.get(i).setIf_collect(1);
                                                                }
                                                            }
                                                        }
                                                        adapter.setData(list);
                                                        // The whole list is redrawn so the changed collect
                                                        // state shows.
                                                        adapter.notifyDataSetChanged();


                                                    } else {
                                                        ToastUtils.showShort(bean.getMsg());
                                                    }
                                                }
                                            });

                                }
                            });

                        } else {
                            // A non-200 list response still ends both indicators, so the user can
                            // pull again.
                            ToastUtils.showShort(bean.getMsg());
                            binding.sm.finishLoadMore();
                            binding.sm.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // The field moves to the next page before the request, whatever the response turns out to
        // be.
        page++;
        getStudyNewsList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        page = 1;
        getStudyNewsList(page);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
