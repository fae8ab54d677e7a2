/*
 * Shows a dormitory score ranking screen with three modes chosen by the radio buttons rb1, rb2 and
 * rb3: the current week, a chosen week and a chosen month. On start it fetches the week list. Its
 * first week triggers the building request, which builds one tab per building and loads the
 * ranking for the first building. Tab changes, week or month picks and mode switches all call
 * getDormitoryRank again, which reads the shared fields type, mWeekBean, mChooseMonthDialog and
 * mBuilding. Every request puts the token and its parameters into JSON, encrypts that with
 * AesUtils.encryptECB and sends it as the single "param" entry. Background images are cached per
 * mode, and in month mode an Excel export saves the sheet to app-specific storage and offers to
 * share it.
 */
package com.belrivel.qzzj.activity.integral;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.adapter.FragmentForVp2Adapter;
import com.belrivel.qzzj.adapter.IntegralRankPageAdapter;
import com.belrivel.qzzj.base.BaseWebActivity;
import com.belrivel.qzzj.base.Constant;
import com.belrivel.qzzj.bean.ClassScoreRankBean;
import com.belrivel.qzzj.bean.DormIntegralBgDetailItem;
import com.belrivel.qzzj.bean.DormIntegralBgResultBean;
import com.belrivel.qzzj.bean.DormitoryBuildingListResultBean;
import com.belrivel.qzzj.bean.MonthReulstListBean;
import com.belrivel.qzzj.bean.TeamWeekListBean;
import com.belrivel.qzzj.databinding.ActivityDormitoryBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.SPUtil;
import com.belrivel.qzzj.util.wheel.WheelDialog;
import com.belrivel.qzzj.view.GlideUtil;
import com.belrivel.qzzj.view.dialog.ChooseMonthDialog;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DormitoryActivity extends BaseRxActivity {

    /**
     * Assigned in bindLayoutView; every view access in this class goes through it.
     */
    private ActivityDormitoryBinding binding;

    /**
     * Static launcher, so callers need only a Context.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, DormitoryActivity.class));
    }

    /**
     * Currently selected week. It is null until the week list returns a non-empty list, then holds
     * the first entry until the week picker replaces it. Its id goes out as "id" in mode-2 rank
     * requests and to DormDetailActivity.
     */
    private TeamWeekListBean.Data.bean mWeekBean;

    /**
     * Makes the status bar transparent with light icons (statusBarDarkFont false) before inflating
     * the binding.
     */
    @Override
    protected View bindLayoutView() {
        //状态栏透明
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
        binding = ActivityDormitoryBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }



    /**
     * Current ranking mode: 1, 2 or 3, matching rb1, rb2 and rb3. It starts at 1, so the first
     * background request in initResView is for mode 1. It is also the key into mBgUrl.
     */
    private int type = 1;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; every network call is made directly in this activity.
        return null;
    }

    @Override
    protected void initResView() {
        binding.tvTitle.setText("宿舍积分榜");
        binding.back.setOnClickListener(v -> finish());
        // Export button; it is only made visible when month mode (rb3) is checked.
        binding.tvRightTitle.setOnClickListener(v -> getScoreExcel());
        binding.tvRightTitle1.setOnClickListener(v -> {
            // Opens the rule page in BaseWebActivity, with the stored token appended as a "token"
            // query parameter.
            startActivity(new Intent(getContext(), BaseWebActivity.class)
                    .putExtra("type", "url")
                    .putExtra("url", Constant.RANK_RULE_URL + "?token=" + SPUtil.getString(mContext, "token", ""))
            );
        });

        // The subtitle acts as a picker: in mode 2 it opens a week wheel, and in any other mode it
        // goes to the month dialog.
        binding.tvSubTitle.setOnClickListener(v -> {
            if (type == 2) {
                List<String> options = new ArrayList<>();
                options.clear();
                // Options are added in the same order as mWeekList, so the picker position indexes
                // mWeekList directly.
                for (int i = 0; i < mWeekList.size(); i++) {
                    options.add(mWeekList.get(i).getTitle());
                }
                WheelDialog wheelDialog = new WheelDialog(mContext, options);
                wheelDialog.DialogShow("选择学期", (position, optionText) -> {
                    if (mWeekList.isEmpty()) return;
                    mWeekBean = mWeekList.get(position);
                    String week = mWeekList.get(position).getTitle();
                    binding.tvSubTitle.setText(week);
                    // A picked week reloads the building list rather than the ranking alone. That
                    // resets mBuilding to the first building and rebuilds the tabs before the
                    // ranking is requested again.
                    requestBuilding();
                });
            } else {
                // 月
                if (mChooseMonthDialog == null)
                    onGetMonthResultList();
                else {
                    mChooseMonthDialog.show();
                }
            }
        });

        //获取默认周
        Map<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("type", "rank");
        HashMap<String, Object> all = new HashMap<>();
        all.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().teamWeekList(all)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<TeamWeekListBean>() {
                    @Override
                    public void onSuccess(TeamWeekListBean teamWeekListBean) {
                        // Each level of the response is checked for null. An empty list leaves the
                        // subtitle unset and never loads the buildings, so no ranking is fetched
                        // until something else triggers it.
                        if (teamWeekListBean != null && teamWeekListBean.getData() != null && teamWeekListBean.getData().getList() != null) {
                            mWeekList = teamWeekListBean.getData().getList();
                            if (mWeekList.size() == 0) {
                                // 什么都不做
                            } else {
                                mWeekBean = mWeekList.get(0);
                                binding.tvSubTitle.setText(mWeekBean.getTitle());
                                requestBuilding();
                            }
                        }

                    }
                });

        // Opens the detail screen for the user's own dormitory. Mode 1, or a missing week, passes
        // a null week id. Modes 2 and 3 pass the selected week's id, even in month mode.
        binding.layoutBottom1.llParent1.setOnClickListener(v -> {
            if (dormitoryId != null) {
                if (type == 1 || mWeekBean == null) {
                    DormDetailActivity.startActivity(this, null, dormitoryId);
                } else {
                    DormDetailActivity.startActivity(this, mWeekBean.getId() + "", dormitoryId);
                }
            } else {
                ToastUtils.showShort("出错了，请稍后重试");
            }
        });

        // 设置文本
        SpannableString text1 = new SpannableString("本周排行\n本周评比情况");
        text1.setSpan(new AbsoluteSizeSpan(12, true), 5, text1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text1.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString text2 = new SpannableString("星级宿舍\n上周星级宿舍");
        text2.setSpan(new AbsoluteSizeSpan(12, true), 5, text2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text2.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableString text3 = new SpannableString("文明宿舍\n上月文明宿舍");
        text3.setSpan(new AbsoluteSizeSpan(12, true), 5, text3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text3.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.rb1.setText(text1);
        binding.rb2.setText(text2);
        binding.rb3.setText(text3);

        // Each mode listener swaps the header images and sets type before calling
        // getDormitoryRank, which reads type. It then toggles the header views and loads the
        // background for the new type.
        binding.rb1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {

                binding.ivRankType.setImageResource(R.mipmap.ic_dormority_bg_1);

                binding.ivIntegralBg.setImageResource(R.mipmap.ic_dormitory_rank_this_week);

                binding.tvSubTitle.setVisibility(View.GONE);
                type = 1;
                // mBuilding may still be null here if the building list has not arrived;
                // getDormitoryRank then sends an empty building.
                getDormitoryRank(mBuilding);
                binding.tvRedFlag.setVisibility(View.INVISIBLE);
                binding.tvStar.setVisibility(View.INVISIBLE);
                binding.tvRightTitle.setVisibility(View.GONE);

                setDormitoryBg();

            }
        });
        binding.rb2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.ivRankType.setImageResource(R.mipmap.ic_dormority_bg_2);

                binding.ivIntegralBg.setImageResource(R.mipmap.ic_dormitory_rank_star);

                binding.tvSubTitle.setVisibility(View.VISIBLE);
                // Falls back to an empty subtitle while no week has been loaded.
                String tv = "";
                if (mWeekBean != null) {
                    tv = mWeekBean.getTitle();
                }
                binding.tvSubTitle.setText(tv);
                type = 2;
                getDormitoryRank(mBuilding);
                binding.tvRedFlag.setVisibility(View.INVISIBLE);
                binding.tvStar.setVisibility(View.VISIBLE);
                binding.tvRightTitle.setVisibility(View.GONE);

                setDormitoryBg();
            }
        });
        binding.rb3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.ivRankType.setImageResource(R.mipmap.ic_dormority_bg_3);

                binding.ivIntegralBg.setImageResource(R.mipmap.ic_dormitory_rank_month);

                binding.tvSubTitle.setVisibility(View.VISIBLE);
                // Shows month, which starts as the current yyyy-MM and is replaced by the first
                // entry once the month list loads.
                binding.tvSubTitle.setText(month);
                type = 3;
                getDormitoryRank(mBuilding);
                binding.tvRedFlag.setVisibility(View.VISIBLE);
                binding.tvStar.setVisibility(View.VISIBLE);
                binding.tvRightTitle.setVisibility(View.VISIBLE);

                setDormitoryBg();
            }
        });

        // Loads the mode-1 background for the initial state. The month list is then preloaded so
        // the month dialog exists before the user switches to mode 3.
        setDormitoryBg();
        onGetMonthResultList();
    }


    /**
     * 之前网络请求获取的 背景图路径 保存
     */
    private HashMap<Integer, DormIntegralBgDetailItem> mBgUrl = new HashMap<>();

    /**
     * 设置背景图 - 根据 type 值
     */
    private void setDormitoryBg() {
        // A cache hit applies the stored image at once; a miss fetches it, and the callback
        // applies it.
        if (mBgUrl.get(type) == null) {
            onGetDormIntegralBg(type);
        } else {
            setBgImage(type);
        }
    }

    /**
     * 获取背景 （ type = 1 || 2 ||3）
     */
    private void onGetDormIntegralBg(int i) {
        // Uses the captured parameter i rather than the field type, because type may change before
        // the response arrives.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        map.put("type", i);
        HashMap<String, Object> all = new HashMap<>();
        all.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().onGetDormIntegralBg(all)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<DormIntegralBgResultBean>() {
                    @Override
                    public void onSuccess(DormIntegralBgResultBean dormIntegralBgResultBean) {
                        if (dormIntegralBgResultBean.getData() == null) return;
                        if (dormIntegralBgResultBean.getData().getDetail() == null) return;
                        if (dormIntegralBgResultBean.getData().getDetail().isEmpty()) return;

                        mBgUrl.put(i, dormIntegralBgResultBean.getData().getDetail().get(0));
                        // The image is cached in every case but only shown if the user is still on
                        // that mode. This stops a late response from replacing the background of a
                        // different mode.
                        if (i == type) setBgImage(i);
                    }
                });
    }

    /**
     * Glide 设置背景
     */
    private void setBgImage(int i) {
        // Needs an entry for i in mBgUrl; both callers only reach here after one is stored. The
        // corner size of 2.0F is passed to GlideUtil.loadImage.
        float cornerSize = 2.0F;
        GlideUtil.loadImage(this, mBgUrl.get(i).getPicurl(), cornerSize, binding.ivIntegralBg);
    }

    /**
     * 获取评比月份列表
     */
    private void onGetMonthResultList() {
        // Stores the first month's display text and builds the dialog over the whole list without
        // showing it. Each successful call replaces mChooseMonthDialog with a new instance.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        HashMap<String, Object> all = new HashMap<>();
        all.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().onGetMonthResultList(all)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<MonthReulstListBean>() {
                    @Override
                    public void onSuccess(MonthReulstListBean monthReulstListBean) {
                        if (monthReulstListBean.getData() == null) return;
                        if (monthReulstListBean.getData().getList() == null) return;
                        if (monthReulstListBean.getData().getList().size() <= 0) return;
                        month = monthReulstListBean.getData().getList().get(0).showChooseTime();
                        mChooseMonthDialog = (ChooseMonthDialog) new XPopup.Builder(DormitoryActivity.this).asCustom(new ChooseMonthDialog(DormitoryActivity.this, monthReulstListBean.getData().getList(), () -> {
                            // The dialog callback reads the user's choice back through
                            // choosedMonth, updates the subtitle and reloads the ranking for the
                            // current building.
                            month = mChooseMonthDialog.choosedMonth.showChooseTime();
                            binding.tvSubTitle.setText(month);
                            getDormitoryRank(mBuilding);
                        }));
                    }
                });
    }

    private void getDormitoryRank(String building) {
        // Mode-specific parameters: mode 2 adds the week id, mode 3 adds currMonth, and mode 1
        // adds neither. In mode 3, currMonth is omitted until the user has picked in the dialog,
        // since choosedMonth may be null before that.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        if (type == 2) {
            if (mWeekBean != null)
                map.put("id", mWeekBean.getId() + "");
        } else if (type == 3) {
            if (mChooseMonthDialog != null && mChooseMonthDialog.choosedMonth != null)
                map.put("currMonth", mChooseMonthDialog.choosedMonth.getCurrMonth());
        }
        map.put("type", type);
        // Both null and the literal "全部" are sent as an empty building; any other name is sent as
        // is.
        if (building == null || building.equals("全部")) {
            map.put("building", "");
        } else {
            map.put("building", building);
        }
        HashMap<String, Object> all = new HashMap<>();
        all.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().dormitoryScoreRank(all).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<ClassScoreRankBean>() {
            @Override
            public void onSuccess(ClassScoreRankBean classScoreRankBean) {
                // A missing data block or rank list clears the list with a zero-item adapter. The
                // bottom card and the date range keep whatever the previous response set.
                if (classScoreRankBean.getData() == null || classScoreRankBean.getData().getRank_list() == null) {
                    binding.rlRank1.setLayoutManager(new LinearLayoutManager(DormitoryActivity.this));
                    binding.rlRank1.setAdapter(new RecyclerView.Adapter() {
                        @NonNull
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                            return null;
                        }

                        @Override
                        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

                        }

                        @Override
                        public int getItemCount() {
                            return 0;
                        }
                    });
                    return;
                }
                List<ClassScoreRankBean.DataBean.MyclassBean> rankList = classScoreRankBean.getData().getRank_list();
                ClassScoreRankBean.DataBean.MyclassBean myClass = classScoreRankBean.getData().getMyclass();
                LinearLayoutManager lm = new LinearLayoutManager(DormitoryActivity.this);
                // The third adapter argument is the selected week's id in modes 2 and 3 and -1 in
                // mode 1 or when no week is loaded. For example, week id 7 in mode 3 gives 7.
                int select = mWeekBean == null ? -1 : mWeekBean.getId();
                if (type == 1) {
                    select = -1;
                }

                IntegralRankPageAdapter adapter = new IntegralRankPageAdapter(DormitoryActivity.this, rankList, select);
                binding.rlRank1.setLayoutManager(lm);
                binding.rlRank1.setAdapter(adapter);

                if (myClass != null) {
                    // Stored as a string for the bottom-card tap handler and DormDetailActivity.
                    dormitoryId = myClass.getClass_id() + "";
                    binding.layoutBottom1.tvNo.setText("宿舍名次第" + myClass.getSort_num() + "名");
                    binding.layoutBottom1.tvName.setText(myClass.getTitle());
                    binding.layoutBottom1.tvScore.setText(myClass.getScore() + "");
                    binding.layoutBottom1.llParent1.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutBottom1.llParent1.setVisibility(View.GONE);
                }

                // Shows the date range in parentheses. writeFileToSDCard strips the parentheses
                // from this text to build the export file name.
                binding.tvRankTime.setText("(" + classScoreRankBean.getData().getBeginDate() + "-" + classScoreRankBean.getData().getEndDate() + ")");
            }
        });
    }

    /**
     * Month label, defaulting to today's yyyy-MM until the month list loads.
     */
    private String month = TimeUtils.date2String(new Date(), "yyyy-MM");

    /**
     * Null until a non-empty month list arrives; it also holds the user's month choice
     * (choosedMonth).
     */
    private ChooseMonthDialog mChooseMonthDialog;

    // 周列表
    private List<TeamWeekListBean.Data.bean> mWeekList = new ArrayList<>();

    /**
     * 宿舍楼列表
     */
    private void requestBuilding() {
        // Creates one placeholder Fragment per building, so the ViewPager2 has a page for each
        // tab; the TabLayoutMediator names the tabs from the buildings list.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        HashMap<String, Object> all = new HashMap<>();
        all.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().onGetBuindingList(all)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<DormitoryBuildingListResultBean>() {
                    @Override
                    public void onSuccess(DormitoryBuildingListResultBean dormitoryBuildingListResultBean) {
                        if (dormitoryBuildingListResultBean.getData() == null) return;
                        if (dormitoryBuildingListResultBean.getData().getList() == null) return;
                        final List<String> buildings = new ArrayList<>();
                        List<Fragment> fragments = new ArrayList<>();
                        for (int i = 0; i < dormitoryBuildingListResultBean.getData().getList().size(); i++) {
                            String building = dormitoryBuildingListResultBean.getData().getList().get(i).getBuilding();
                            buildings.add(building);
                            fragments.add(new Fragment());
                        }
                        // An empty list returns before the pager is touched, leaving any earlier
                        // tabs in place. Otherwise the first building becomes the default and its
                        // ranking is requested.
                        if (buildings.isEmpty()) return;
                        // 默认第一个宿舍楼
                        mBuilding = buildings.get(0);
                        // 根据宿舍楼获取宿舍楼排行
                        getDormitoryRank(mBuilding);

                        FragmentForVp2Adapter adapter = new FragmentForVp2Adapter(DormitoryActivity.this, fragments);
                        binding.viewPage2.setAdapter(adapter);

                        // Detaching the old mediator and clearing old tab listeners before
                        // attaching new ones means a reload after a week pick does not stack
                        // duplicate listeners. Without this, each tab switch would fire several
                        // rank requests.
                        if (mTabMediator != null) mTabMediator.detach();
                        binding.tabLayout.clearOnTabSelectedListeners();
                        mTabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPage2, (tab, position) -> tab.setText(buildings.get(position)));
                        mTabMediator.attach();

                        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                // Tab positions match the buildings list because the mediator
                                // builds the tabs from that same list.
                                mBuilding = buildings.get(tab.getPosition());
                                getDormitoryRank(mBuilding);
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

    /**
     * Currently selected building. It is null until the building list loads and is shared by the
     * ranking request, the export request and the export file name.
     */
    private String mBuilding;

    /**
     * Kept so that a later building reload can detach it first.
     */
    private TabLayoutMediator mTabMediator;

    /**
     * 宿舍积分排行榜id  dormId
     */
    private String dormitoryId;


    /**
     * excel 导出  获取 excel
     */
    private void getScoreExcel() {
        // Sends currMonth only after the user has picked a month, and maps the building the same
        // way as getDormitoryRank. The raw response body is handed to writeFileToSDCard.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SPUtil.getString(mContext, "token", ""));
        if (mChooseMonthDialog != null && mChooseMonthDialog.choosedMonth != null)
            map.put("currMonth", mChooseMonthDialog.choosedMonth.getCurrMonth());
        if (mBuilding == null || mBuilding.equals("全部"))
            map.put("building","");
        else
            map.put("building", this.mBuilding);
        HashMap<String, Object> all = new HashMap<>();
        all.put("param", AesUtils.encryptECB(GsonUtil.toJson(map)));
        RetrofitUtils.getInstance().getservice().getScoreExcel(all)
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<okhttp3.ResponseBody>() {
                    @Override
                    public void onSuccess(okhttp3.ResponseBody responseBody) {
                        writeFileToSDCard(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // hideLoading runs on both error and completion, so the loading state ends
                        // whichever way the request finishes.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoading();
                    }
                });
    }

    /**
     * 创建文件，写数据
     */
    private boolean writeFileToSDCard(final okhttp3.ResponseBody body) {
        // Streams the body in 4096-byte chunks into the "sharedata" folder under
        // getExternalFilesDir. The file is named from the range text, " 周期 " and the building:
        // range text "(B-E)" and building X give "B-E 周期 X-宿舍积分榜.xlsx". A zero-length file only
        // shows a toast; otherwise a confirm popup offers to share. It returns false on an
        // IOException.
        InputStream is = null;
        byte[] buf = new byte[4096];
        int len = 0;
        FileOutputStream fos = null;
        File target = null;
        try {
            long total = 0;
            File storageDirectory = new File(getExternalFilesDir(null) + File.separator + "sharedata");
            if (!storageDirectory.exists()) storageDirectory.mkdir();
            String name = binding.tvRankTime.getText().toString().replace("(", "")
                    .replace(")", "");
            String s = name + " 周期 " + mBuilding;
            target = new File(storageDirectory.getAbsolutePath() + File.separator + s + "-宿舍积分榜.xlsx");
            long total1 = body.contentLength();
            is = body.byteStream();
            fos = new FileOutputStream(target);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                total += len;
                // Logs running progress against contentLength after every chunk.
                Log.e("msg", "file download: " + total + " of " + total1);
            }
            fos.flush();
            Log.e("1234", "writeFileToSDCard: "+target.getAbsolutePath());
            // The size is checked on disk after flushing, so an empty server body is reported to
            // the user instead of being offered for sharing.
            if (target.length() == 0) {
                ToastUtils.showShort("数据为空，无法导出");
                return true;
            }
            // Copied into a local that is never reassigned, because the lambda cannot capture
            // target, which is reassigned.
            File finalTarget = target;
            new XPopup.Builder(this).asConfirm("保存成功", "位置：" + target.getAbsolutePath()
                    , () -> shareFile(finalTarget))
                    .setConfirmText("分享宿舍积分榜")
                    .show();
            return true;
        } catch (IOException e) {
            Log.e("1234", "writeFileToSDCard: " + e);
            return false;
        } finally {
            // Both streams are closed in finally on the success, empty and error paths alike.
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                Log.e("1234", "IOException: " + e);
                return false;
            }
        }
    }

    /**
     * 分享文件
     */
    public void shareFile(File pathUrl) {
        // Shares the file with ACTION_SEND, the Excel MIME type and a URI from UriUtils.file2Uri,
        // wrapped in a chooser titled with the ranking name.
        if (pathUrl == null) return;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("application/vnd.ms-excel");
        sendIntent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(pathUrl));
        startActivity(Intent.createChooser(sendIntent, "宿舍积分榜"));
    }
}
