/*
 * Runs the home tab. Setting up the view registers for EventBus and wires the click handlers. It
 * then sends three AES-encrypted requests (user info, news categories, menu), whose replies fill
 * in the school name, the category strip and a paged grid of menu buttons. When the category list
 * arrives, or a category is tapped, the HomePresent is asked for home data; that data comes back
 * through HomeInfo and feeds the image banner, the notice flipper and the news list. Menu taps are
 * routed by the userType field that getUserInfo sets, sometimes through a Bluetooth permission
 * chain that ends in ChikcBlue, while the scan icon takes a camera permission chain to the HMS
 * scanner.
 */
package com.belrivel.qzzj.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import cc.runa.rsupport.base.fragment.BaseRxFragment;
import cc.runa.rsupport.bean.DefaultEvent;
import cc.runa.rsupport.utils.EventBusUtils;
import cc.runa.rsupport.widget.banner.RBanner;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.home.HomeMessageActivity;
import com.belrivel.qzzj.activity.home.HomeNewsActivity;
import com.belrivel.qzzj.activity.integral.IntegralRankActivity;
import com.belrivel.qzzj.activity.login.PerfectInformationActivity;
import com.belrivel.qzzj.activity.mine.WebActivity;
import com.belrivel.qzzj.activity.two.SignStudentActivity;
import com.belrivel.qzzj.activity.two.SignTeacherActivity;
import com.belrivel.qzzj.adapter.FragmentForVp2Adapter;
import com.belrivel.qzzj.adapter.HomeNewsAdapter;
import com.belrivel.qzzj.adapter.HomePageAdapter;
import com.belrivel.qzzj.adapter.NewsCategoryListAdapter;
import com.belrivel.qzzj.base.BaseWebActivity;
import com.belrivel.qzzj.base.UserHelper;
import com.belrivel.qzzj.bean.CheckSignResult;
import com.belrivel.qzzj.bean.HomeInfoBean;
import com.belrivel.qzzj.bean.MenuIndexBean;
import com.belrivel.qzzj.bean.NewsCategoryItem;
import com.belrivel.qzzj.bean.NewsCategoryListBean;
import com.belrivel.qzzj.bean.UserInfoBean;
import com.belrivel.qzzj.contract.HomeView;
import com.belrivel.qzzj.databinding.FragmentHomeBinding;
import com.belrivel.qzzj.net.AesUtils;
import com.belrivel.qzzj.net.netNew.ResponseSubscriber;
import com.belrivel.qzzj.net.netNew.RetrofitUtils;
import com.belrivel.qzzj.net.netNew.RxUtils;
import com.belrivel.qzzj.present.HomePresent;
import com.belrivel.qzzj.util.GsonUtil;
import com.belrivel.qzzj.util.MyUserProvider;
import com.belrivel.qzzj.util.SPUtil;
import com.belrivel.qzzj.view.HomeBannerEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of HomePresent: createPresenter supplies mPresenter, and the presenter
 * reports back through HomeInfo and onCheckSign.
 */
public class HomeFragment extends BaseRxFragment<HomePresent> implements HomeView {

    /**
     * Assigned in bindLayoutView; every later view access goes through it, so it must not be read
     * before that method has run.
     */
    private FragmentHomeBinding binding;

    /**
     * Lives as long as the fragment; the position chosen in it decides the classId that
     * getHomeInfo sends.
     */
    private final NewsCategoryListAdapter newsCategoryAdapter = new NewsCategoryListAdapter();
    /**
     * Refers to the same view as binding.filpper, looked up again by id; onHiddenChanged starts
     * and stops its flipping and startFlipping fills it.
     */
    private ViewFlipper vf;
    /**
     * Rebuilt on every HomeInfo call; the banner's page-change and click listeners read the list
     * that was passed into banner.
     */
    private List<HomeBannerEntity> list;
    private HomeBannerEntity entity;
    private ApplicationInfo info;
    private String[] mAdvertisements;
    private RBanner cb;
    private HomeNewsAdapter adapter1;
    private View vMessageDot;

    /**
     * Request code for the first Bluetooth step, which asks for SCAN and CONNECT together;
     * onRequestPermissionsResult tells the two steps apart by these codes.
     */
    private static final int REQUEST_BLUETOOTH_SCAN = 123;
    /**
     * Request code for the follow-up request that asks only for BLUETOOTH_CONNECT.
     */
    private static final int REQUEST_BLUETOOTH_CONNECT = 124;
    /**
     * Stays 0 until getUserInfo succeeds. 2 opens SignTeacherActivity and 3 opens
     * SignStudentActivity; any other value goes through the Bluetooth check and then
     * mPresenter.checkSign.
     */
    private int userType;
    /**
     * Holds one HomeBtnFragment per block of up to ten menu items. It is null until getMenuList
     * succeeds, and onPageSelected reads its size.
     */
    private List<Fragment> mHomeBtnFragmentList;
    private ViewPager2 cbBtn;
    /**
     * Assigned later in initResView than the getMenuList call; the HomeBtnFragment pages get
     * whatever this field holds when the menu response is handled.
     */
    private HomePageAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Kept so that onDestroyView can remove the exact listener instance that addChatLisner
     * registered.
     */
    private EMMessageListener chatListener;

    @Override
    protected View bindLayoutView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without being attached to container; the returned root becomes the fragment's
        // view, and binding keeps the typed references.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initResView(View root) {
        // Paired with unregister in onDestroy; registration lets onGetMessage receive DefaultEvent
        // posts on the main thread.
        EventBusUtils.register(this);
        binding.ivSign.setImageResource(R.mipmap.ic_main_scan);
        // Tapping a category marks it as chosen and reloads home data for its id; the extra first
        // entry added in getNewsClass carries id 0.
        newsCategoryAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            newsCategoryAdapter.setChoosedPosition(position);
            getHomeInfo("" + newsCategoryAdapter.choosedItem().getId());
        });
        binding.rvCategory.setAdapter(newsCategoryAdapter);
        // The flipper and the icon next to it both open HomeMessageActivity.
        binding.filpper.setOnClickListener(v -> startActivity(new Intent(mContext, HomeMessageActivity.class)));
        binding.ivUnuserful.setOnClickListener(v -> startActivity(new Intent(mContext, HomeMessageActivity.class)));
        binding.ivGonggao.setOnClickListener(v -> startActivity(new Intent(mContext, IntegralRankActivity.class)));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        adapter1 = new HomeNewsAdapter(getActivity(), null);
        binding.rvNews.setLayoutManager(manager);
        binding.rvNews.setAdapter(adapter1);
        vf = (ViewFlipper) root.findViewById(R.id.filpper);
        cb = root.findViewById(R.id.banner);
        vMessageDot = root.findViewById(R.id.vMessageDot);
        cbBtn = root.findViewById(R.id.bannerBtn);
        // Stops ViewPager2 from saving or restoring its own state, so its pages come only from the
        // adapter set in getMenuList.
        cbBtn.setSaveEnabled(false);
        // Resizes the pager to the measured height of the page being transformed, scaled by where
        // that page sits. A page 200 px tall at position 0.5 gets v = 1.5 and the pager becomes
        // 300 px; at -0.25, v = 1.25 gives 250 px. A position outside [-1, 1] leaves v at 0, which
        // sets the height to 0. Layout is touched only when the measured height differs from the
        // current height.
        cbBtn.setPageTransformer((page, position) -> {
            // An exact width with an unspecified height makes getMeasuredHeight return the page's
            // natural content height at the pager's width.
            page.measure(View.MeasureSpec.makeMeasureSpec(page.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            ViewGroup.LayoutParams layoutParams = cbBtn.getLayoutParams();
            int h = page.getMeasuredHeight();
            if (h != layoutParams.height) {
                float v = 0;
                // Both branches map to 1 + |position|, so v grows from 1 at the centred page to 2
                // at one full page away on either side.
                if (0 <= position && position <= 1) {
                    v = 1 + position;
                } else if (-1 <= position && position < 0) {
                    v = 1 - position;
                }
                layoutParams.height = (int) (h * v);
                cbBtn.setLayoutParams(layoutParams);
                cbBtn.invalidate();
            }
        });

        // The banner's dots are white in both states and differ only in the 15 dp width of the
        // selected dot.
        binding.indicatorBanner.getIndicatorConfig().setNormalColor(Color.parseColor("#ffffff"));
        binding.indicatorBanner.getIndicatorConfig().setSelectedColor(Color.parseColor("#ffffff"));
        binding.indicatorBanner.getIndicatorConfig().setSelectedWidth(ConvertUtils.dp2px(15));

        // The menu pager's dots are grey when normal and blue when selected, with the same 15 dp
        // selected width.
        binding.indicator.getIndicatorConfig().setNormalColor(Color.parseColor("#D8D8D8"));
        binding.indicator.getIndicatorConfig().setSelectedColor(Color.parseColor("#2B72E4"));
        binding.indicator.getIndicatorConfig().setSelectedWidth(ConvertUtils.dp2px(15));

        cbBtn.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the dot indicator in step with the menu pager. The list is always set
                // before the pager gets an adapter in getMenuList, so it is non-null whenever a
                // page can be selected.
                binding.indicator.onPageChanged(mHomeBtnFragmentList.size(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // The three requests are started back to back; their responses can arrive in any order.
        getUserInfo();
        getNewsClass();
        getMenuList();
        binding.tvMoreNews.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, HomeNewsActivity.class)));
        // Shows the cached school name at once; getUserInfo replaces it when a fresh value
        // arrives.
        binding.tvSchoolName.setText(SPUtil.getString(mContext, "schoolName", ""));
        // The scan icon goes through the camera permission check before the scanner opens.
        binding.ivSign.setOnClickListener(v -> requestScanPermission());

        mOnItemClickListener = new HomePageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Types 2 and 3 open their sign screens directly, with no Bluetooth check on this
                // path.
                if (userType == 2) {
                    startActivity(new Intent(mContext, SignTeacherActivity.class));
                } else if (userType == 3) {
                    startActivity(new Intent(mContext, SignStudentActivity.class));
                } else {
                    // On Android 12 and later, Bluetooth scanning needs a runtime permission. Both
                    // SCAN and CONNECT are requested under REQUEST_BLUETOOTH_SCAN, but only SCAN
                    // is checked before asking.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(
                                    new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT},
                                    REQUEST_BLUETOOTH_SCAN);
                        } else {
                            Log.e("chen", "initPermission");
                            ChikcBlue();
                        }
                    } else {
                        // Below Android 12 no runtime Bluetooth permission is checked here, so the
                        // adapter check runs straight away.
                        ChikcBlue();
                    }
                }
            }
        };

        // Registers a chat listener each time the view is set up; onDestroyView removes it, so
        // registration follows the view's lifetime.
        addChatLisner();
    }

    /**
     * Serialises device and token to JSON, encrypts the JSON with AesUtils.encryptECB and sends it
     * as the single "param" field; the other two requests use the same wrapping.
     */
    private void getMenuList() {
        HashMap<String, Object> baseMap1 = new HashMap<>();
        baseMap1.put("device", "android");
        baseMap1.put("token", SPUtil.getString(mContext, "token", ""));
        HashMap<String, Object> map1 = new HashMap<>();
        String json = GsonUtil.toJson(baseMap1);
        String secretData = AesUtils.encryptECB(json);
        map1.put("param", secretData);
        RetrofitUtils.getInstance().getservice().menuIndex(map1).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<MenuIndexBean>() {
            @Override
            public void onSuccess(MenuIndexBean menuIndexBean) {
                // Only code 200 builds the menu; any other code shows a login prompt toast and
                // leaves the pager as it was.
                if (menuIndexBean.getCode() == 200) {
                    // Stops here if the fragment has been detached, because requireActivity would
                    // throw and the view binding may no longer be attached.
                    if (!isAdded()) {
                        return;
                    }
                    List<MenuIndexBean.DataBean> data = menuIndexBean.getData();
                    mHomeBtnFragmentList = new ArrayList<>();
                    // Splits the items into pages of ten. With 23 items the loop makes [0,10),
                    // [10,20) and [20,23), three pages; with no items it makes none. Each page
                    // gets a subList view of the response list.
                    for (int i = 0; i < data.size(); i += 10) {
                        if (data.size() < i + 10) {
                            mHomeBtnFragmentList.add(new HomeBtnFragment(data.subList(i, data.size()), mOnItemClickListener));
                        } else {
                            mHomeBtnFragmentList.add(new HomeBtnFragment(data.subList(i, i + 10), mOnItemClickListener));
                        }
                    }
                    // With zero or one page there is nothing to page between, so the dot indicator
                    // is hidden.
                    if (mHomeBtnFragmentList.size() < 2) {
                        binding.indicator.setVisibility(View.GONE);
                    } else {
                        binding.indicator.setVisibility(View.VISIBLE);
                    }
                    FragmentForVp2Adapter fragmentForVp2Adapter = new FragmentForVp2Adapter(requireActivity(), mHomeBtnFragmentList);
                    binding.bannerBtn.setAdapter(fragmentForVp2Adapter);
                    // Starts the indicator at page 0 because a new adapter opens on the first
                    // page.
                    binding.indicator.onPageChanged(mHomeBtnFragmentList.size(), 0);
                    // Sets the off-screen limit to the page count so that every menu page is kept
                    // created while the user swipes.
                    binding.bannerBtn.setOffscreenPageLimit(mHomeBtnFragmentList.size());
                } else {
                    Toast.makeText(getActivity(), "请先登录!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Handles three permission chains. The two Bluetooth codes form a two-step sequence, and the
     * camera code 2307 is checked separately afterwards.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, BLUETOOTH_SCAN, is checked. If CONNECT is still missing, a second
        // request under REQUEST_BLUETOOTH_CONNECT follows; otherwise ChikcBlue runs at once.
        if (requestCode == REQUEST_BLUETOOTH_SCAN) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.BLUETOOTH_CONNECT},
                            REQUEST_BLUETOOTH_CONNECT);
                } else {
                    ChikcBlue();
                }
            } else {
                ToastUtils.showShort("请开启蓝牙权限");
            }
        } else if (requestCode == REQUEST_BLUETOOTH_CONNECT) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once CONNECT is granted, ChikcBlue runs after a 1000 ms delay on a Handler bound
                // to the calling thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ChikcBlue();
                    }
                }, 1000);

            } else {
                ToastUtils.showShort("请开启蓝牙权限");
            }
        }
        // A plain if rather than else-if, but the codes differ, so at most one branch acts; 2307
        // is the code used by requestScanPermission. Any first result other than DENIED counts as
        // granted.
        if (requestCode == 2307) {
            if (permissions.length != 0 && grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                startScan();
            } else {
                ToastUtils.showShort("请授权相机权限，才能扫码");
            }

        }
    }


    /**
     * Sends the encrypted token. On code 200 it caches the user's profile fields in SPUtil,
     * updates the school name and userType, and hands the user to MyUserProvider and UserHelper;
     * otherwise it toasts the server's message.
     */
    public void getUserInfo() {
        HashMap<String, Object> baseMap = new HashMap<>();
        baseMap.put("token", SPUtil.getString(mContext, "token", ""));
        HashMap<String, Object> map = new HashMap<>();
        String json = GsonUtil.toJson(baseMap);
        String secretData = AesUtils.encryptECB(json);
        map.put("param", secretData);
        RetrofitUtils.getInstance().getservice().getUserInfo(map).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if (userInfoBean.getCode() == 200) {
                    SPUtil.putString(mContext, "schoolName", userInfoBean.data.user_show.school_name);
                    SPUtil.putString(mContext, "className", userInfoBean.data.user_show.class_name);
                    SPUtil.putString(mContext, "userAvatar", userInfoBean.data.user_show.avatar);
                    SPUtil.putInt(mContext, "userType", userInfoBean.data.user_show.type);
                    SPUtil.putInt(mContext, "week_apply_type", userInfoBean.data.user_show.week_apply_type);
                    SPUtil.putInt(mContext, "guide_open", userInfoBean.data.user_show.guide_open);
                    SPUtil.putInt(mContext, "is_hide", userInfoBean.data.user_show.is_hide);
                    binding.tvSchoolName.setText(userInfoBean.data.user_show.school_name);
                    // Until this runs, userType stays 0 and menu taps take the Bluetooth path.
                    userType = userInfoBean.data.user_show.type;
                    // The third argument comes from the "hx_uuid" preference, not from this
                    // response, so it reflects whatever was stored earlier.
                    MyUserProvider.getInstance().setUser(userInfoBean.data.user_show.username, userInfoBean.data.user_show.avatar, SPUtil.getString(mContext, "hx_uuid", ""));
                    UserHelper.INSTANCE.saveUserInfo(userInfoBean.data.user_show);
                    SPUtil.putString(mContext,"user_name",userInfoBean.data.user_show.username);
                    SPUtil.putString(mContext,"mineId",userInfoBean.data.user_show.user_id + "");

                    SPUtil.putString(mContext,"DORMITORY_ID",userInfoBean.data.user_show.dormitory_id);
                } else {
                    ToastUtils.showShort(userInfoBean.getMsg());
                }

            }
        });
    }

    /**
     * Loads the news category list with the same encrypted-token wrapping, then triggers the first
     * home data load.
     */
    public void getNewsClass() {
        HashMap<String, Object> baseMap = new HashMap<>();
        baseMap.put("token", SPUtil.getString(mContext, "token", ""));
        HashMap<String, Object> map = new HashMap<>();
        String json = GsonUtil.toJson(baseMap);String secretData = AesUtils.encryptECB(json);
        map.put("param", secretData);
        RetrofitUtils.getInstance().getservice().getNewsClass(map).compose(RxUtils.applySchedulers()).subscribe(new ResponseSubscriber<NewsCategoryListBean>() {
            @Override
            public void onSuccess(NewsCategoryListBean newsCategoryListBean) {
                // With no data or no class list, it returns before getHomeInfo, so the banner,
                // notices and news are not loaded from here.
                if (newsCategoryListBean.getData() == null || newsCategoryListBean.getData().getClassList() == null) {
                    return;
                }
                // An empty list hides the category strip, yet the id-0 entry added next still
                // drives a home data load.
                if (newsCategoryListBean.getData().getClassList().isEmpty()) {
                    binding.rvCategory.setVisibility(View.GONE);
                }
                // Inserts an "all" entry with id 0 at the front of the response list itself before
                // handing it to the adapter.
                newsCategoryListBean.getData().getClassList().add(0, new NewsCategoryItem(0, "全部"));
                newsCategoryAdapter.setList(newsCategoryListBean.getData().getClassList());
                // After the insert the list always has at least one item, so this check always
                // passes and a home load starts for the chosen item.
                if (!newsCategoryAdapter.getData().isEmpty()) {
                    getHomeInfo(newsCategoryAdapter.choosedItem().getId() + "");
                }
            }
        });
    }

    /**
     * The presenter created here becomes mPresenter, which getHomeInfo and ChikcBlue call into.
     */
    @Override
    protected HomePresent createPresenter() {
        return new HomePresent();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkUnReadMessage();
    }

    /**
     * Received chat or command messages call checkUnReadMessage; read, delivered, recalled and
     * changed events are ignored.
     */
    private void addChatLisner() {
        EMClient.getInstance().chatManager().addMessageListener(chatListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> list) {
                checkUnReadMessage();
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> list) {
                checkUnReadMessage();
            }

            @Override
            public void onMessageRead(List<EMMessage> list) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> list) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> list) {

            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {

            }
        });
    }

    /**
     * Resets ImmersionBar to a transparent status bar with light text, so the home header shows
     * behind it.
     */
    private void changeStatusBarBg() {
        ImmersionBar.with(this)
                .reset()
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Called when a fragment transaction shows or hides this fragment. Becoming visible restores
     * the status bar, rechecks messages and restarts the flipper; being hidden stops the flipper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            changeStatusBarBg();
            checkUnReadMessage();
            vf.startFlipping();
        } else {
            vf.stopFlipping();
        }
    }

    /**
     * Unlike the other requests, token and classId go to the presenter as a plain map without
     * encryption; the call is skipped if there is no presenter.
     */
    private void getHomeInfo(String classId) {
        HashMap<String, Object> mapParama = new HashMap<>();
        mapParama.put("token", SPUtil.getString(mContext, "token", ""));
        mapParama.put("classId", classId);
        if (mPresenter != null) {
            mPresenter.Home(mapParama);
        }
    }


    /**
     * Removes the listener added in addChatLisner so the chat SDK stops calling into a destroyed
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EMClient.getInstance().chatManager().removeMessageListener(chatListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * A "finish_msg" action hides the title row that HomeInfo wires to PerfectInformationActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(DefaultEvent event) {
        if (event.getAction().equals("finish_msg")) {
            binding.rlTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the flipper, inflates one notice_item per string, each opening HomeMessageActivity
     * when tapped, then starts flipping. The context is cast to Activity for its inflater, and
     * inflating with a null root drops the item root's layout_ attributes.
     */
    public void startFlipping(Context context, ViewFlipper viewFlipper, List<String> notices) {
        viewFlipper.removeAllViews();
        int num = notices.size();

        for (int i = 0; i < num; i++) {
            LayoutInflater mInflater = ((Activity) context).getLayoutInflater();
            View view = mInflater.inflate(R.layout.notice_item, null);
            TextView viewById = (TextView) view.findViewById(R.id.tv);
            RelativeLayout rlAll = (RelativeLayout) view.findViewById(R.id.rl_all);
            if (notices != null) {
                viewById.setText(notices.get(i));
            }
            rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent notice = new Intent(getActivity(), HomeMessageActivity.class);
                    startActivity(notice);
                }
            });
            viewFlipper.addView(view);

        }
        viewFlipper.startFlipping();
    }

    /**
     * Each banner page is a centre-cropped ImageView on a white background, and Glide loads its
     * image URL in updateUI. Page changes update the white dot indicator using the size of the
     * given list.
     */
    private void banner(RBanner cb, List<HomeBannerEntity> list) {
        cb.setPages(new RBanner.ViewCreator<HomeBannerEntity>() {

            @Override
            public View createView(Context context, int position) {


                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, HomeBannerEntity data) {
                Glide.with(context).load(data.getBannerUrl())
                        .into((ImageView) view);
            }
        }, list);
        cb.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.indicatorBanner.onPageChanged(list.size(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        cb.setOnPageClickListener(new RBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object data) {
                // Passes an empty package name and title, with the link URL as both link
                // arguments. For urlType 1 with link "x", andorid_link is non-empty, so "x" opens
                // through startWebBroser; for any urlType other than 1 or 2 the same link goes to
                // startWebBroser.
                gotoApp("", list.get(position).getLinkUrl(), list.get(position).getLinkUrl(), "", list.get(position).getInout_type(), list.get(position).getUrl_type());
            }
        });
        // Starts automatic paging with 2000 as the turning interval.
        cb.startTurning(2000);
    }

    /**
     * Copies each banner entry's picture, web URL, url type and in/out type into a
     * HomeBannerEntity, rebuilds the banner, refreshes the notices and replaces the news list. The
     * title-row click handler is set again on every call.
     */
    @Override
    public void HomeInfo(HomeInfoBean bean) {
        binding.rlTitle.setOnClickListener(view -> startActivity(new Intent(mContext, PerfectInformationActivity.class)));
        list = new ArrayList();
        for (int i = 0; i < bean.getData().getBanner_list().size(); i++) {
            entity = new HomeBannerEntity();
            entity.setPicurl(bean.getData().getBanner_list().get(i).getPicurl());
            entity.setLinkurl(bean.getData().getBanner_list().get(i).getWeb_url());
            entity.setUrl_type(bean.getData().getBanner_list().get(i).getUrl_type());
            entity.setInout_type(bean.getData().getBanner_list().get(i).getInout_type());
            list.add(entity);
        }
        banner(cb, list);

        //广告滚动
        if (bean.getData().getNotice_list().size() > 0) {
            // Copies each notice's intro into an array; Arrays.asList wraps it as a fixed-size
            // list for startFlipping. When there are no notices, the flipper keeps its earlier
            // views.
            mAdvertisements = new String[bean.getData().getNotice_list().size()];
            for (int j = 0; j < bean.getData().getNotice_list().size(); j++) {
                mAdvertisements[j] = bean.getData().getNotice_list().get(j).getIntro();
            }
            startFlipping(getActivity(), vf, Arrays.asList(mAdvertisements));

        }
        //新闻
        adapter1.setData(bean.getData().getNews_list());
    }

    /**
     * A non-null result opens the student sign screen with its data copied into an ArrayList, the
     * type putStringArrayListExtra requires, under "extra_sign_mac".
     */
    @Override
    public void onCheckSign(CheckSignResult result) {
        if (result != null) {
            Intent intent = new Intent(mContext, SignStudentActivity.class);
            intent.putStringArrayListExtra("extra_sign_mac", new ArrayList<String>(result.data));
            startActivity(intent);
        }


    }

    /**
     * No adapter gives a toast. An enabled adapter routes by userType, with types other than 2 and
     * 3 going to mPresenter.checkSign. A disabled adapter shows a dialog offering to turn it on.
     */
    public void ChikcBlue() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(getActivity(), "该设备不支持蓝牙或没有蓝牙模块",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (bluetoothAdapter.isEnabled()) {
                if (userType == 2) {
                    startActivity(new Intent(mContext, SignTeacherActivity.class));
                } else if (userType == 3) {
                    startActivity(new Intent(mContext, SignStudentActivity.class));
                } else {
                    mPresenter.checkSign();
                }
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle("蓝牙功能尚未打开，是否打开蓝牙")
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // enable() reports whether switching on began, not whether
                                        // it finished. After success every type except 2 goes
                                        // through checkSign here, so type 3 reaches the student
                                        // screen via onCheckSign rather than directly.
                                        boolean b = HomeFragment.turnOnBluetooth();
                                        if (b) {
                                            Toast.makeText(getActivity(), "打开蓝牙成功",
                                                    Toast.LENGTH_SHORT).show();
                                            if (userType != 2) {
                                                mPresenter.checkSign();
                                            } else {
                                                startActivity(new Intent(mContext, SignTeacherActivity.class));
                                            }
                                        } else {
                                            Toast.makeText(getActivity(), "打开蓝牙失败！！",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                }).show();

            }
        }

    }

    /**
     * 打开蓝牙
     */
    public static boolean turnOnBluetooth() {
        // Returns false when the device has no Bluetooth adapter; otherwise it returns the result
        // of enable().
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.enable();
        } else {
            return false;
        }
    }

    /**
     * urlType 1 prefers andorid_link; failing that it uses appstore_link, in BaseWebActivity when
     * type is 1 or in WebActivity otherwise, and toasts if both are empty. urlType 2 launches the
     * named package if found, otherwise falls back to links. Any other urlType goes to
     * startWebBroser(appstore_link).
     */
    private void gotoApp(String startActivity, String andorid_link, String appstore_link, String title, int type, int urlType) {//appstore_link是h5的链接   type是内外跳转   urlType是系统跳转
        if (urlType == 1) {
            if (!TextUtils.isEmpty(andorid_link)) {
                startWebBroser(andorid_link);
            } else {
                if (TextUtils.isEmpty(appstore_link)) {//传的h5链接是空
                    showToast("暂未设置跳转路径");
                } else {
                    if (type == 1) {
                        startWebBroser(appstore_link);
                    } else {//跳转内部h5
                        startActivity(new Intent(getActivity(), com.belrivel.qzzj.activity.mine.WebActivity.class).putExtra("title", title).putExtra("url", appstore_link));
                    }
                }
            }
        } else if (urlType == 2) {
            try {
                // MATCH_UNINSTALLED_PACKAGES also matches packages removed with their data kept.
                // On NameNotFoundException only the stack trace is printed and info is not
                // assigned.
                info = getActivity().getPackageManager().getApplicationInfo(startActivity, PackageManager.MATCH_UNINSTALLED_PACKAGES);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (info != null) {//应用是否安装
                startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(startActivity));//打开了应用
            } else {//应用没有安装
                if (type == 1) {
                    startWebBroser(appstore_link);
                } else {//跳转内嵌h5
                    if (TextUtils.isEmpty(andorid_link)) {
                        if (TextUtils.isEmpty(appstore_link)) {//传的h5链接是空
                            showToast("暂未设置跳转路径");
                        } else {
                            startActivity(new Intent(getActivity(), com.belrivel.qzzj.activity.mine.WebActivity.class).putExtra("title", title).putExtra("url", appstore_link));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), com.belrivel.qzzj.activity.mine.WebActivity.class).putExtra("title", title).putExtra("url", andorid_link));
                    }
                }
            }
        } else {
            startWebBroser(appstore_link);
        }
    }

    /**
     * Does nothing for a null or empty link; otherwise it opens BaseWebActivity with type "banner"
     * and the URL.
     */
    private void startWebBroser(String th) {
        if (!TextUtils.isEmpty(th)) {
            startActivity(new Intent(getActivity(), BaseWebActivity.class).putExtra("type", "banner").putExtra("url", th));
        }
    }

    private void checkUnReadMessage() {
    }

    /**
     * With the camera permission already granted it scans at once; otherwise it asks under code
     * 2307, which onRequestPermissionsResult turns into startScan or a toast.
     */
    private void requestScanPermission() {
        // Apply for the camera permission.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    2307);
        }
    }

    /**
     * Opens the HMS scanning screen from the host activity with default analyzer options and
     * request code 2320.
     */
    private void startScan() {
        // Create HmsScanAnalyzerOptions with default settings.
        HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().create();

        // Pass the configuration object to redirect the scanning screen.
        ScanUtil.startScan(requireActivity(), 2320, options);
    }
}
