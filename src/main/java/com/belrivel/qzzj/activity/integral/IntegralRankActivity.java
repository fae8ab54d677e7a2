/*
 * Shows three point rankings: a paged personal list driven through IntegralRankPresent, a class
 * list per term, and a dormitory list per week and building. The top tab bar tl1 decides which of
 * the containers smLayout, smLayout1 and llDorm is visible and starts the matching request.
 * Personal results come back through the IntegralRankView callbacks WJPHList and MinePH. Class,
 * term, week, building and dormitory data are fetched directly through RetrofitUtils inside
 * initResView and the private helpers. Fields shared across these paths are page, tabType,
 * mWeekBean (the selected week) and mBuilding (the building filter); a dormitory rank is requested
 * only once a week has been chosen.
 */
package com.belrivel.qzzj.activity.integral;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.runa.rsupport.base.activity.BaseRxActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.home.HomeMessageActivity;
import com.belrivel.qzzj.activity.moralEducation.StudentMoralEducationListActivity;
import com.belrivel.qzzj.adapter.FragmentForVp2Adapter;
import com.belrivel.qzzj.adapter.IntegralRankAdapter;
import com.belrivel.qzzj.adapter.IntegralRankPageAdapter;
import com.belrivel.qzzj.bean.CheckOpenStatusBeanResult;
import com.belrivel.qzzj.bean.ClassScoreRankBean;
import com.belrivel.qzzj.bean.DormitoryBuildingListResultBean;
import com.belrivel.qzzj.bean.MinePHBean;
import com.belrivel.qzzj.bean.NoticeIntegralInfoBean;
import com.belrivel.qzzj.bean.TeamWeekListBean;
import com.belrivel.qzzj.bean.WJPHListBean;
import com.belrivel.qzzj.contract.IntegralRankView;
import com.belrivel.qzzj.databinding.ActivityIntegralRankBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.IntegralRankPresent;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;
import com.belrivel.qzzj.util.wheel.WheelDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 积分----积分排行
 **/


public class IntegralRankActivity extends BaseRxActivity<IntegralRankPresent> implements IntegralRankView, View.OnClickListener, OnRefreshLoadMoreListener, OnRefreshListener {
    /**
     * View binding created in bindLayoutView; every view lookup in this class goes through it.
     */
    private ActivityIntegralRankBinding binding;
    /**
     * Adapter for the personal list rlRank. It starts with no data, is filled by WJPHList, and
     * gets tabType again whenever a sub-tab is clicked.
     */
    private IntegralRankAdapter adapter;
    /**
     * Personal sub-tab index: 0, 1 or 2 for tvTab1..tvTab3. It is sent as "type" in both personal
     * requests and reused by refresh and load more.
     */
    private int tabType = 0;

    /**
     * Bottom indicators for the sub-tabs: yellow, red and green mark tabs 1, 2 and 3 when
     * selected, white marks unselected ones. All four are loaded and given bounds in initResView.
     */
    private Drawable greenDrawable;
    private Drawable redDrawable;
    private Drawable yellowDrawable;
    private Drawable whiteDrawable;

    /**
     * 1-based page of the personal list. Tab switches, sub-tab clicks and refresh reset it to 1,
     * and load more increments it; WJPHList reads it to choose between replacing and appending
     * rows.
     */
    private int page = 1;
    private String[] mTitles = {"个人", "班级"};
    /**
     * Read by the tvSubTitle picker: when it is 1 the picker lists term titles from mData,
     * otherwise titles from mTeamList.
     */
    private int positon = 1;

    /**
     * Adapter of the class list rlRank1. A new one is built on every class rank response; the
     * personal tab branch notifies it after clearing mList.
     */
    private IntegralRankPageAdapter mAdapterRanking;
    /**
     * Id of the current user, filled by MinePH when its type is not 2 and passed to
     * StudentMoralEducationListActivity from the bottom bar.
     */
    private String userId;



    /**
     * Launches this screen with a plain intent and no extras; the screen loads everything itself
     * using the stored token.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, IntegralRankActivity.class));
    }
   /**
    * Term list from getClassIntegralInfo, plus the selected term whose id is passed to
    * getClassRank. The selection starts at the first term and is changed by the tvSubTitle picker.
    */
   private List<NoticeIntegralInfoBean.Data.bean> mData;
    private NoticeIntegralInfoBean.Data.bean mBean;

    @Override
    protected View bindLayoutView() {
        // Makes the status bar transparent with dark icons before the layout is inflated.
        ImmersionBar.with(this).reset().transparentStatusBar()
                .statusBarDarkFont(true).init();
        binding = ActivityIntegralRankBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initResView() {
        binding.tvTitle.setText(getString(R.string.srt_integral_rank));
        // blueText is shown as the header action; its click handler opens HomeMessageActivity.
        binding.blueText.setVisibility(View.VISIBLE);
        binding.blueText.setText(getString(R.string.srt_disciplinary));
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //获取tab
        getTabInfo();
        // Builds the building tab strip and sets mBuilding to "全部". Dormitory requests call
        // mBuilding.equals, which is why the field starts as an empty string and not null.
        requestBuilding();
        // Position 1 shows the class view, 0 the personal view, and any other position the
        // dormitory view. Each branch switches visibility of the three list containers and their
        // header and bottom bars before it requests data.
        binding.tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Class branch: it fetches the term list again on every selection, then ranks the
                // first term.
                if (position == 1){
                    binding.tabLayout.setVisibility(View.GONE);
                    positon = 1;
                    binding.tvMid.setText("班级");
                    binding.smLayout.setVisibility(View.GONE);
                    binding.tvDormWeek.setVisibility(View.GONE);
                    binding.smLayout1.setVisibility(View.VISIBLE);
                    binding.layoutBottom.llParent.setVisibility(View.GONE);
                    binding.tvSubTitle.setVisibility(View.VISIBLE);
                    binding.liTab.setVisibility(View.GONE);
                    binding.llDorm.setVisibility(View.GONE);

                    // Request pattern used by all direct calls: the stored token ("" if none) goes
                    // into a map, which is serialized to JSON, encrypted with AesUtils.encryptECB
                    // and sent as the only "param" entry.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("token", SPUtil.getString(mContext, "token",""));
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("param",AesUtils.encryptECB(GsonUtil.toJson(map)));

                    RetrofitUtils.getInstance().getservice().getClassIntegralInfo(params)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(new ResponseSubscriber<NoticeIntegralInfoBean>() {
                                @Override
                                public void onSuccess(NoticeIntegralInfoBean t) {
                                    // A response without data or a list returns quietly, leaving
                                    // the previous class rows on screen.
                                    if (t.getData() == null || t.getData().getList() == null) return;
                                    mData = t.getData().getList();
                                    // An empty term list stops here before get(0). mData keeps the
                                    // empty list, and the picker checks it with isEmpty.
                                    if (mData.isEmpty()) return;
                                      mBean = t.getData().getList().get(0);
                                      binding.tvSubTitle.setText(mBean.getTitle());
                                    // The first term is the default. For terms [A, B], A's id is
                                    // requested and A's title is shown in tvSubTitle.
                                    getClassRank(mBean.getId());

                                }
                            });
                }else if (position == 0){
                    binding.tabLayout.setVisibility(View.GONE);
                    page =1;
                    binding.tvDormWeek.setVisibility(View.GONE);
                    binding.smLayout.setVisibility(View.VISIBLE);
                    binding.smLayout1.setVisibility(View.GONE);
                    binding.tvMid.setText("学生");
                    binding.tvSubTitle.setVisibility(View.GONE);
                    binding.liTab.setVisibility(View.VISIBLE);
                    binding.layoutBottom.llParent.setVisibility(View.VISIBLE);
                    binding.layoutBottom1.llParent1.setVisibility(View.GONE);
                    binding.llDorm.setVisibility(View.GONE);
                    // mList stays null until the first class or dormitory response arrives, hence
                    // the check.
                    if (mList != null){
                        mList.clear();
                    }
                    if (mAdapterRanking != null){
                        mAdapterRanking.notifyDataSetChanged();
                    }
                    firstRequet(tabType);
                }else {
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.tvDormWeek.setVisibility(View.VISIBLE);
                    binding.smLayout.setVisibility(View.GONE);
                    binding.smLayout1.setVisibility(View.GONE);
                    binding.tvMid.setText("宿舍");
                    binding.tvSubTitle.setVisibility(View.GONE);
                    binding.liTab.setVisibility(View.GONE);
                    binding.layoutBottom.llParent.setVisibility(View.GONE);
                    binding.layoutBottom1.llParent1.setVisibility(View.GONE);
                    binding.llDorm.setVisibility(View.VISIBLE);
                    if (mWeekBean!=null) {
                        getDormitoryRank(mWeekBean.getId());
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.tvSubTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Titles are added in list order, so the wheel position returned later indexes the
                // same element in mData.
                ArrayList<String> item = new ArrayList<>();
                item.clear();
                if(positon == 1){
                    for (int i=0;i<mData.size();i++){
                        item.add(mData.get(i).getTitle());
                    }
                }else {
                    for (int i=0;i<mTeamList.size();i++){
                        item.add(mTeamList.get(i).getTitle());
                    }
                }

                WheelDialog wheelDialog=new WheelDialog(mContext,item);
                wheelDialog.DialogShow("选择学期", new WheelDialog.OnDialogResult() {
                    @Override
                    public void Result(int position, String value) {
                        // Guards the get below; position indexes mData in the order built above.
                        if (mData.isEmpty()) return;
                        mBean = mData.get(position);
                        String title = mData.get(position).getTitle();
                        binding.tvSubTitle.setText(title);
                        getClassRank(mBean.getId());
                    }
                });
            }
        });

        binding.blueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, HomeMessageActivity.class));
            }
        });
        // The personal bottom bar opens the moral education list for userId, which is still null
        // before MinePH has filled it.
        binding.layoutBottom.llParent.setOnClickListener(v -> {
            StudentMoralEducationListActivity.startActivity(IntegralRankActivity.this,userId);
        });

        //tab下方的指示图标
        redDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_tab_red);
        // setCompoundDrawables draws with the drawable's own bounds, so each icon gets its
        // intrinsic size here. Without bounds the indicators would draw at zero size.
        redDrawable.setBounds(0, 0, redDrawable.getMinimumWidth(), redDrawable.getMinimumHeight());
        greenDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_tab_green);
        greenDrawable.setBounds(0, 0, greenDrawable.getMinimumWidth(), greenDrawable.getMinimumHeight());
        yellowDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_tab_yellow);
        yellowDrawable.setBounds(0, 0, yellowDrawable.getMinimumWidth(), yellowDrawable.getMinimumHeight());
        whiteDrawable = ContextCompat.getDrawable(this, R.mipmap.ic_tab_white);
        whiteDrawable.setBounds(0, 0, whiteDrawable.getMinimumWidth(), whiteDrawable.getMinimumHeight());

        binding.tvTab1.setOnClickListener(this);
        binding.tvTab2.setOnClickListener(this);
        binding.tvTab3.setOnClickListener(this);

        // Starts with null data and tab 0; WJPHList supplies rows later.
        adapter = new IntegralRankAdapter(this, null, tabType);
        binding.rlRank.setLayoutManager(new LinearLayoutManager(this));
        binding.rlRank.setAdapter(adapter);

        // The class list has pull-to-refresh turned off and no listeners. Only the personal list
        // smLayout routes refresh and load more to this activity.
        binding.smLayout1.setEnableRefresh(false);
        binding.smLayout.setOnLoadMoreListener(this);
        binding.smLayout.setOnRefreshListener(this);

        // Initial personal load: page 1 with sub-tab 0.
        firstRequet(tabType);
        binding.tvDormWeek.setOnClickListener( view ->{
            //切换学期
            ArrayList<String> item = new ArrayList<>();
            item.clear();
            // Same index mapping as the term picker: the wheel position selects the same entry in
            // mWeekList.
            for (int i=0;i<mWeekList.size();i++){
                item.add(mWeekList.get(i).getTitle());
            }
            WheelDialog wheelDialog=new WheelDialog(mContext,item);
            wheelDialog.DialogShow("选择学期", new WheelDialog.OnDialogResult() {
                @Override
                public void Result(int position, String value) {
                    // The selected week replaces mWeekBean, and the dormitory rank is requested
                    // again with the current building filter.
                    if (!mWeekList.isEmpty()) {
                        mWeekBean = mWeekList.get(position);
                        String title = mWeekList.get(position).getTitle();
                        binding.tvDormWeek.setText(title);
                        getDormitoryRank(mWeekBean.getId());
                    }
                }
            });
        });

        // Loads the week list with type "rank". The first week becomes mWeekBean and triggers the
        // first dormitory rank. The tab and building handlers need mWeekBean before they can
        // request anything.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token",""));
        map.put("type", "rank");
        HashMap<String,Object> params = new HashMap<>();
        params.put("param",AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().teamWeekList(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<TeamWeekListBean>() {
                    @Override
                    public void onSuccess(TeamWeekListBean t) {
                        if (t == null || t.getData() ==null || t.getData().getList() == null){
                            return;
                        }
                        mWeekList = t.getData().getList();
                        if (mWeekList.size() != 0){
                            mWeekBean = mWeekList.get(0);
                            binding.tvDormWeek.setText(mWeekBean.getTitle());
                            getDormitoryRank(mWeekBean.getId());
                        }
                    }
                });
        binding.layoutBottomDorm.llParent1.setOnClickListener(view -> {
            // dormitoryId comes from the last dormitory response that had a myclass entry. The
            // week id is passed as a string, e.g. 7 becomes "7".
            if (dormitoryId!=null){
                DormDetailActivity.startActivity(IntegralRankActivity.this,mWeekBean.getId()+"",dormitoryId);
            }else {
                ToastUtils.showShort("出错了，请稍后重试");
            }
        });



    }
    /**
     * Week list and selected week. They are filled by the teamWeekList response and by the week
     * picker, and read by every dormitory rank request.
     */
    private List<TeamWeekListBean.Data.bean> mWeekList;
    private TeamWeekListBean.Data.bean mWeekBean;
    private List<TeamWeekListBean.Data.bean> mTeamList;
    private TeamWeekListBean.Data.bean mTeamBean;

    /**
     * Calls checkOpenStatus and, on success, sets the two tab titles. The response body is not
     * read, so the tabs appear only after a successful reply.
     */
    private void getTabInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token",""));
        HashMap<String,Object> params = new HashMap<>();
        params.put("param",AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().checkOpenStatus(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<CheckOpenStatusBeanResult>() {
                    @Override
                    public void onSuccess(CheckOpenStatusBeanResult t) {
                        binding.tl1.setTabData(new String[]{"个人","班级"});
                    }
                });
    }
    /**
     * Current class rows. The class and dormitory-as-class responses assign it, and the personal
     * tab branch clears it.
     */
    private List<ClassScoreRankBean.DataBean.MyclassBean> mList;
    /**
     * Requests the class rank for a term id. On success it replaces the adapter and layout manager
     * of rlRank1 outright instead of updating existing rows.
     */
    private void getClassRank(int id) {
      HashMap<String, Object> map = new HashMap<>();
      map.put("token", SPUtil.getString(mContext, "token",""));
      map.put("id",id);
        HashMap<String,Object> params = new HashMap<>();
        params.put("param",AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().getClassScoreRank(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<ClassScoreRankBean>() {
                    @Override
                    public void onSuccess(ClassScoreRankBean t) {
                        if (t.getData()==null || t.getData().getRank_list() == null){
                            return;
                        }
                            mList = t.getData().getRank_list();
                            ClassScoreRankBean.DataBean.MyclassBean myclass = t.getData().getMyclass();
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(IntegralRankActivity.this);
                          // The adapter gets the selected dormitory week id, or 0 with a toast
                          // when the week list has not loaded yet.
                          int  weekId = 0;
                            if (mWeekBean!= null){
                                weekId = mWeekBean.getId();
                            }else {
                                weekId = 0;
                                ToastUtils.showShort("暂无班级排行相关数据");

                            }
                            mAdapterRanking = new IntegralRankPageAdapter(IntegralRankActivity.this, mList,weekId);
                            binding.rlRank1.setLayoutManager(linearLayoutManager);
                            binding.rlRank1.setAdapter(mAdapterRanking);
                            // The own class bar shows the place from sort_num, e.g. 3 gives
                            // "本班名次第3名". It is hidden when the response has no myclass.
                            if (myclass != null) {
                                binding.layoutBottom1.tvNo.setText("本班名次第" + myclass.getSort_num() + "名");
                                binding.layoutBottom1.tvName.setText(myclass.getTitle());
                                binding.layoutBottom1.tvScore.setText("" + myclass.getScore());
                                binding.layoutBottom1.llParent1.setVisibility(View.VISIBLE);
                            } else {
                                binding.layoutBottom1.llParent1.setVisibility(View.GONE);
                            }

                    }
                });
}

    /**
     * Sends the same request as getDormitoryRank but shows the result in the class list rlRank1
     * and bar layoutBottom1, and stores the rows in mList. It reads mWeekBean.getId() directly in
     * the callback.
     */
    private void getClassRank1(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token",""));
        map.put("id",id);
        // The "全部" tab maps to an empty building value; any other tab title is sent unchanged.
        if (mBuilding.equals("全部")){
            map.put("building","");
        }else {
            map.put("building",mBuilding);
        }
        HashMap<String,Object> params = new HashMap<>();
        params.put("param",AesUtils.encryptECB(GsonUtil.toJson(map)));        RetrofitUtils.getInstance().getservice().dormitoryScoreRank(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<ClassScoreRankBean>() {
                    @Override
                    public void onSuccess(ClassScoreRankBean t) {
                        mList = t.getData().getRank_list();
                        ClassScoreRankBean.DataBean.MyclassBean myclass = t.getData().getMyclass();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(IntegralRankActivity.this);
                        mAdapterRanking = new IntegralRankPageAdapter(IntegralRankActivity.this, mList,mWeekBean.getId());
                        binding.rlRank1.setLayoutManager(linearLayoutManager);
                        binding.rlRank1.setAdapter(mAdapterRanking);
                        if (myclass != null) {
                            binding.layoutBottom1.tvNo.setText("本班名次第" + myclass.getSort_num() + "名");
                            binding.layoutBottom1.tvName.setText(myclass.getTitle());
                            Log.e("dev_socre","获取数据:"+myclass.getTitle());
                            binding.layoutBottom1.tvScore.setText("" + myclass.getScore());
                            binding.layoutBottom1.llParent1.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutBottom1.llParent1.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Requests the dormitory rank for a week id filtered by mBuilding. The rows go to rlRankDorm
     * through a new local adapter, so mList and mAdapterRanking are untouched. Each call site here
     * sets or checks mWeekBean first.
     */
    private void getDormitoryRank(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token",""));
        map.put("id",id);
        if (mBuilding.equals("全部")){
            map.put("building","");
        }else {
            map.put("building",mBuilding);
        }
        HashMap<String,Object> params = new HashMap<>();
        params.put("param",AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().dormitoryScoreRank(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<ClassScoreRankBean>() {
                    @Override
                    public void onSuccess(ClassScoreRankBean t) {
                        List<ClassScoreRankBean.DataBean.MyclassBean> list = t.getData().getRank_list();
                        ClassScoreRankBean.DataBean.MyclassBean myclass = t.getData().getMyclass();
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(IntegralRankActivity.this);
                        IntegralRankPageAdapter adapterPageRanking = new IntegralRankPageAdapter(IntegralRankActivity.this, list,mWeekBean.getId());
                        binding.rlRankDorm.setLayoutManager(linearLayoutManager);
                        binding.rlRankDorm.setAdapter(adapterPageRanking);
                        if (myclass != null) {
                            // Stores the own dormitory id for the detail screen, e.g. class_id 12
                            // becomes "12". A later response without myclass leaves the earlier id
                            // in place.
                            dormitoryId = myclass.getClass_id()+"";
                            binding.layoutBottomDorm.tvNo.setText("宿舍名次第" + myclass.getSort_num() + "名");
                            binding.layoutBottomDorm.tvName.setText(myclass.getTitle());
                            binding.layoutBottomDorm.tvScore.setText("" + myclass.getScore());
                            binding.layoutBottomDorm.llParent1.setVisibility(View.VISIBLE);
                        } else {
                            binding.layoutBottomDorm.llParent1.setVisibility(View.GONE);
                        }
                    }
                });
    }


    @Override
    protected IntegralRankPresent createPresenter() {
        // Presenter whose WJPHList and MinePH calls report back through the same-named callbacks
        // below.
        return new IntegralRankPresent();
    }

    @Override
    public void onClick(View view) {
        // Each case sets tabType, then cleanState turns every tab grey with a white indicator and
        // reloads page 1. Only after that is the clicked tab given a dark color and its own
        // indicator, so the order matters.
        switch (view.getId()) {
            case R.id.tv_tab_1:
                tabType = 0;
                cleanState(0);
                binding.tvTab1.setTextColor(ContextCompat.getColor(this, R.color.color333333));
                binding.tvTab1.setCompoundDrawables(null, null, null, yellowDrawable);
                adapter.setTabType(tabType);
                break;
            case R.id.tv_tab_2:
                tabType = 1;
                cleanState(1);
                binding.tvTab2.setTextColor(ContextCompat.getColor(this, R.color.color333333));
                binding.tvTab2.setCompoundDrawables(null, null, null, redDrawable);
                adapter.setTabType(tabType);
                break;
            case R.id.tv_tab_3:
                tabType = 2;
                cleanState(2);
                binding.tvTab3.setTextColor(ContextCompat.getColor(this, R.color.color333333));
                binding.tvTab3.setCompoundDrawables(null, null, null, greenDrawable);
                adapter.setTabType(tabType);
                break;
        }
    }

    /**
     * Resets all three sub-tabs to the unselected look, sets page to 1 and requests the list for
     * the given type.
     */
    private void cleanState(int type) {
        binding.tvTab1.setTextColor(ContextCompat.getColor(this, R.color.color999999));
        binding.tvTab2.setTextColor(ContextCompat.getColor(this, R.color.color999999));
        binding.tvTab3.setTextColor(ContextCompat.getColor(this, R.color.color999999));

        binding.tvTab1.setCompoundDrawables(null, null, null, whiteDrawable);
        binding.tvTab2.setCompoundDrawables(null, null, null, whiteDrawable);
        binding.tvTab3.setCompoundDrawables(null, null, null, whiteDrawable);
        page = 1;
        firstRequet(type);
    }

    /**
     * Sends two presenter requests: the ranking page and the current user's own entry. It also
     * shows the personal bottom bar and hides the class bar; MinePH may hide the personal bar
     * again.
     */
    private void firstRequet(int type) {
        //列表数据
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token",""));
        // The page is sent as a string, while type is sent as an int.
        map.put("page", page + "");
        map.put("type", type);
        mPresenter.WJPHList(map);
        binding.layoutBottom.llParent.setVisibility(View.VISIBLE);
        binding.layoutBottom1.llParent1.setVisibility(View.GONE);
        //当前用户的信息
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("token", SPUtil.getString(mContext, "token",""));
        map1.put("type", type);
        mPresenter.MinePH(map1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh goes back to page 1 of the current sub-tab, so WJPHList replaces the
        // rows.
        page = 1;
        firstRequet(tabType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more asks for the next page of the current sub-tab, so WJPHList appends the rows.
        page++;
        firstRequet(tabType);
    }

    @Override
    public void WJPHList(WJPHListBean bean) {
        // The banner image is reloaded from every page response, with a local image used while
        // loading and on error.
        Glide.with(IntegralRankActivity.this).load(bean.getData().getBanner_img()).error(R.mipmap.ic_integral_bg).placeholder(R.mipmap.ic_integral_bg)
                .into(binding.ivIntegralBg);
        // Page 1 replaces the rows and later pages append. An empty page 1 clears the list, while
        // an empty later page leaves it as it is; e.g. page 3 with 0 rows changes nothing.
        if (bean.getData().getRank_list().size() > 0) {
            if (page == 1) {
                adapter.setData(bean.getData().getRank_list());
            } else {
                adapter.addData(bean.getData().getRank_list());
            }
        } else {
            if (page == 1)
                adapter.setData(bean.getData().getRank_list());
        }
        // Both spinners are stopped whichever one started the request.
        binding.smLayout.finishLoadMore();
        binding.smLayout.finishRefresh();
    }

    @Override
    public void MinePH(MinePHBean bean) {
        // When type is 2 the user's own row stays hidden and userId is not updated.
        if (bean.getData().getType() == 2) {
            //type等于2时不显示当前用户的数据
            binding.layoutBottom.llParent.setVisibility(View.GONE);
        } else {
            userId = bean.getData().getUserid();
            binding.layoutBottom.llParent.setVisibility(View.VISIBLE);
            binding.layoutBottom1.llParent1.setVisibility(View.GONE);
            // The rank number is converted to text by concatenation; the fraction below is set as
            // given.
            binding.layoutBottom.icTvRank.setText(bean.getData().getRank_number() + "");
            Glide.with(IntegralRankActivity.this)
                    .load(bean.getData().getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.icon_banner_ph)
                    .placeholder(R.mipmap.icon_banner_ph)
                    .into(binding.layoutBottom.tvAvatar);
            binding.layoutBottom.tvMyName.setText(bean.getData().getUsername());
            binding.layoutBottom.tvMyFenshu.setText(bean.getData().getFraction());
        }
    }

    /**
     * Own dormitory id for DormDetailActivity, set only by getDormitoryRank.
     */
    private String dormitoryId;
    /**
     * Building filter sent with dormitory requests: "" until the building list loads, then "全部" or
     * a chosen building title.
     */
    private String mBuilding = "";
    /**
     * Loads the buildings and builds a TabLayout bound to a ViewPager2 of empty fragments, one tab
     * per building plus a leading "全部". Choosing a tab updates mBuilding and reloads the dormitory
     * rank.
     */
    private void requestBuilding() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token",""));
        HashMap<String,Object> params = new HashMap<>();
        params.put("param",AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().onGetBuindingList(params)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<DormitoryBuildingListResultBean>() {
                    @Override
                    public void onSuccess(DormitoryBuildingListResultBean t) {
                        if(t.getData()==null ||t.getData().getList() == null){
                            return;
                        }
                        List<String> titles = new ArrayList<>();
                        List<Fragment> fragments = new ArrayList<>();
                        // One placeholder Fragment per building, plus one more for "全部". This
                        // keeps titles and pages equal in count, e.g. 3 buildings give 4 titles
                        // and 4 fragments.
                        for (int i = 0; i < t.getData().getList().size(); i++) {
                            titles.add(t.getData().getList().get(i).getBuilding());
                            fragments.add(new Fragment());
                        }
                        titles.add(0,"全部");
                        fragments.add(new Fragment());
                        // The first title, "全部", becomes the filter, so the first dormitory
                        // request after this asks for all buildings.
                        mBuilding = titles.get(0);
                        // 创建FragmentForVp2Adapter适配器，并为ViewPager2设置适配器
                        FragmentForVp2Adapter fragmentForVp2Adapter = new FragmentForVp2Adapter(IntegralRankActivity.this, fragments);
                        binding.viewPage2.setAdapter(fragmentForVp2Adapter);
                        // 创建TabLayoutMediator对象，关联TabLayout与ViewPager2，并完成初始化，此处重写onConfigureTab方法，完成Tab文字设置
                        new TabLayoutMediator(binding.tabLayout, binding.viewPage2, (tab, position) -> {
                            // Each tab uses the item_tab custom view, with its title taken by
                            // position and 12dp of right padding.
                            View view = LayoutInflater.from(IntegralRankActivity.this).inflate(R.layout.item_tab, null);
                            tab.setCustomView(view);
                            ((TextView) view.findViewById(R.id.tvTabTitle)).setText(titles.get(position));
                            tab.view.setPadding(0, 0, ConvertUtils.dp2px(12), 0);
                        }).attach();
                        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                               // Tab positions match titles, so position 0 sets the filter back to
                               // "全部".
                               mBuilding = titles.get(tab.getPosition());
                                if (mWeekBean != null) {
                                    getDormitoryRank(mWeekBean.getId());
                                }
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });

                    }
                });
    }
}
