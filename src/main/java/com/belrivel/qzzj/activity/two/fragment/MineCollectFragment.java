/*
 * Shows a paged, pull-to-refresh list of GoodsListBean.Data entries loaded through
 * MineCollectPresent, and lets each row be liked, followed, collected, opened or previewed.
 * Requests go out via the presenter and come back through the MineCollectView callbacks: SWZLList
 * fills the adapter, while SWZLZan, SWZLGuanzhu and SWZLCollect patch rows in list and redraw. The
 * page counter is shared by refresh, load-more and SWZLList, and pos, type, zanNum and userId hold
 * the most recent row action so its result callback knows what to change.
 */
package com.belrivel.qzzj.activity.two.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.fragment.BaseRxFragment;
import cc.runa.rsupport.network.BaseResult;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.home.ShiWuDetailActivity;
import com.belrivel.qzzj.adapter.ShiWuListAdapter;
import com.belrivel.qzzj.bean.GoodsListBean;
import com.belrivel.qzzj.contract.MineCollectView;
import com.belrivel.qzzj.databinding.FragmentStudentListBinding;
import com.belrivel.qzzj.present.MineCollectPresent;
import com.belrivel.qzzj.util.SPUtil;
import com.belrivel.qzzj.util.picselect.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineCollectFragment extends BaseRxFragment<MineCollectPresent> implements MineCollectView, OnRefreshLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    FragmentStudentListBinding binding;
    /**
     * One-based page; refresh resets it to 1 and load-more increments it before the request, and
     * SWZLList reads it to choose between replacing and appending.
     */
    int page=1;
    List<GoodsListBean.Data> list=new ArrayList<>();
    private ShiWuListAdapter adapter;
    private String userId;
    private int pos;
    private int type;
    private int zanNum;
    private SmartRefreshLayout sm;

    @Override
    protected MineCollectPresent createPresenter() {
        return new MineCollectPresent();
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
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        adapter = new ShiWuListAdapter(getContext(),null);
        binding.rv.setLayoutManager(manager);
        binding.rv.setAdapter(adapter);
        // An explicit first-page request is sent in addition to the refresh started above.
        getSWZLList(page);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment starts a refresh, which resets page to 1 and reloads from
        // the first page.
        sm.autoRefresh();
    }
    /**
     * 按页码请求列表数据
     */
    private void getSWZLList(int pageNumber) {
        // The token comes from stored preferences with an empty default, and the page number is
        // sent as a string.
        HashMap<String, Object> map = new HashMap<>();
        String token = SPUtil.getString(mContext, "token", "");
        map.put("token", token);
        map.put("page", "" + pageNumber);
        mPresenter.swzlList(map);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment: with page at 2 this requests page 3 and leaves page at 3, so SWZLList
        // takes its append branch.
        getSWZLList(++page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        getSWZLList(page);
    }

    /**
     * Patches the row at pos: kind 1 turns the like off (if_fabulous 2, count zanNum-1, e.g. 5 to
     * 4), any other kind turns it on (if_fabulous 1, zanNum+1, e.g. 5 to 6). The count comes from
     * the value captured at tap time, not from the row.
     */
    @Override
    public void SWZLZan(BaseResult result) {
        for (int i=0;i<list.size();i++){
            if (pos==i){
                if (type==1){
                    list.get(i).setIf_fabulous(2);
                    list.get(i).setFabulous(zanNum-1);
                }else {
                    list.get(i).setIf_fabulous(1);
                    list.get(i).setFabulous(zanNum+1);
                }
            }
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void SWZLList(GoodsListBean bean) {
        // A non-empty page replaces the data on page 1 and appends otherwise; an empty or null
        // response shows the empty view only on page 1, and an empty later page leaves the list
        // and page counter unchanged.
        if (bean!=null&&bean.getData()!=null&&bean.getData().size()>0) {
            binding.tvNo.setVisibility(View.GONE);
            if (page == 1) {
                adapter.setData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
        }else {
            if (page==1) {
                binding.tvNo.setVisibility(View.VISIBLE);
                adapter.setData(bean != null ? bean.getData() : null);
            }
        }
        // The row listeners are set again on every response; each one stores the tapped row's id,
        // position and kind before calling the presenter.
        adapter.setZan(new ShiWuListAdapter.zan() {
            @Override
            public void zan(String id,int num,int position,int kind) {
                zanNum=num;
                pos=position;
                type=kind;
                HashMap<String, Object> map = new HashMap<>();
                String token = SPUtil.getString(mContext, "token", "");
                map.put("token", token);
                map.put("id", id);
                // Fixed type code sent with like requests; the collect request below sends its own
                // code.
                map.put("type", "5");
                mPresenter.zan(map);
            }
        });
        adapter.setGuanzhu(new ShiWuListAdapter.guanzhu() {
            @Override
            public void guanzhu(String id,int position,int kind) {
                userId=id;
                pos=position;
                type=kind;
                HashMap<String, Object> map = new HashMap<>();
                String token = SPUtil.getString(mContext, "token", "");
                map.put("token", token);
                map.put("follow_id", id);
                mPresenter.guanzhu(map);
            }
        });
        adapter.setGotoDetail(new ShiWuListAdapter.gotoDetail() {
            @Override
            public void gotoDetail(String id) {
                startActivityForResult(new Intent(mContext, ShiWuDetailActivity.class).putExtra("id",id),1);
            }
        });
        adapter.setBig(new ShiWuListAdapter.big() {
            @Override
            public void big(String path) {
                List<LocalMedia> list = new ArrayList<>();
                LocalMedia media = new LocalMedia();
                media.setAndroidQToPath(path);
                media.setPath(path);
                media.setRealPath(path);
                list.add(media);
                // Casts mContext to Activity, so the host context must be one; the preview opens
                // the single image at index 0.
                PictureSelector.create((Activity) mContext)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(0, list);
            }
        });
        adapter.setCollect(new ShiWuListAdapter.collect() {
            @Override
            public void collect(String id,int position,int kind) {
                userId=id;
                pos=position;
                type=kind;
                HashMap<String, Object> map = new HashMap<>();
                String token = SPUtil.getString(mContext, "token", "");
                map.put("token", token);
                map.put("type", "3");
                map.put("info_id", id);
                mPresenter.collect(map);
            }
        });
        // list is re-read from the adapter after every page, so the result handlers index the same
        // rows the adapter holds, including appended pages.
        list=adapter.getData();
        // Both finish calls run after either kind of request, ending whichever indicator is
        // active.
        binding.sm.finishLoadMore();
        binding.sm.finishRefresh();
    }

    /**
     * Matches by author rather than position, so every row with the same user_id flips together:
     * kind 1 sets if_follow to 2, other kinds set it to 1.
     */
    @Override
    public void SWZLGuanzhu(BaseResult result) {
        for (int i=0;i<list.size();i++){
            if (list.get(i).getUser_id().equals(userId)){
                if (type==1){
                    list.get(i).setIf_follow(2);
                }else {
                    list.get(i).setIf_follow(1);
                }
            }
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same position-based patch as likes: kind 1 sets if_collect to 2, other kinds to 1; a pos
     * outside the list changes nothing.
     */
    @Override
    public void SWZLCollect(BaseResult result) {
        for (int i=0;i<list.size();i++){
            if (pos==i){
                if (type==1){
                    list.get(i).setIf_collect(2);
                } else {
                    list.get(i).setIf_collect(1);
                }
            }
        }
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }
}
