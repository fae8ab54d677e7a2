/*
 * Shows one approval screen (leave, stay-at-school or leaving-school, picked by the "page" extra)
 * as four tabbed pages of StudentListFragment, all built with the same type and classId arguments.
 * prepareOrder creates the tabs, fragments and titles in one loop, so index i means the same page
 * in all three lists, and the tab listener, the title-bar button and setStatus all rely on that.
 * Selecting a tab moves the ViewPager, posts an EventType with the tab index on EventBus, restyles
 * the tab views and sets the right-hand button. The screen starts on index 1.
 */
package com.belrivel.qzzj.activity.two;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cc.runa.rsupport.base.activity.BaseRxActivity;
import cc.runa.rsupport.frame.BasePresenter;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.toBeDone.StudentListForSchoolActivity;
import com.belrivel.qzzj.activity.two.fragment.StudentListFragment;
import com.belrivel.qzzj.adapter.AskPagerAdapter;
import com.belrivel.qzzj.databinding.ActivityStudentQdBinding;
import com.belrivel.qzzj.util.EventType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describle  请假/留校/离校审批页面
 */
public class StudentQingJiaActivity extends BaseRxActivity {


    private ActivityStudentQdBinding binding;
    private TabLayout mHeaderTl;

    private ViewPager mOrderVp;
    private List<Fragment> fragments;
    private List<String> titles = new ArrayList<>();//添加Tab标题
    private String classId;
    /**
     * Batch-approval flag for the pending page, kept here so the button label can be restored
     * whenever tab 1 is selected again.
     */
    private boolean checkMode;
    private int pageType;
    public StudentQingJiaActivity() {
        fragments = new ArrayList<>();

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected View bindLayoutView() {
        ImmersionBar.with(this).reset()
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        binding = ActivityStudentQdBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initResView() {
        try {
            classId = getIntent().getStringExtra("classId");
            // Integer.parseInt(null) also throws NumberFormatException, so a missing or
            // non-numeric "page" extra is caught and pageType keeps its default 0, giving the
            // leave-approval title; classId is read first and survives the failure.
            pageType = Integer.parseInt(getIntent().getStringExtra("page")) ;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        binding.title.back.setOnClickListener(v -> finish());
        // Any value other than 0 or 1, for example 2, falls through to the leaving-school title.
        if (pageType == 0){
            binding.title.tvTitle.setText("请假审批");
        }else if (pageType == 1){
            binding.title.tvTitle.setText("留校审批");
        }else {
            binding.title.tvTitle.setText("离校审批");
        }
        // These views must be found before prepareOrder runs, since it adds tabs and sets the
        // adapter on them.
        mHeaderTl = findViewById(R.id.tb_title);
        mOrderVp = findViewById(R.id.vp_order);
        // 待审批页切换批量审批模式，其他页跳转至人员名单页面
        binding.title.tvRightTitle.setOnClickListener(v -> {
            // A tap here flips checkMode, for example false to true shows "完成", and pushes the new
            // flag to fragment 1; the cast holds because every page built in prepareOrder is a
            // StudentListFragment.
            if(binding.vpOrder.getCurrentItem()==1){
                checkMode = !checkMode;
                if (checkMode){
                    binding.title.tvRightTitle.setText("完成");
                }else {
                    binding.title.tvRightTitle.setText("批量审批");
                }
                ((StudentListFragment) fragments.get(1)).setCheckMode(checkMode);
            }else {
                StudentListForSchoolActivity.startActivity(this,classId,pageType);
            }
        });
        prepareOrder();

    }
    /**
     * Resets only this activity's flag and button label; the fragment's own check mode is not
     * changed here.
     */
    public void endCheckMode(){
        checkMode = false;
        binding.title.tvRightTitle.setText("批量审批");
    }


    private void prepareOrder() {
        // Clearing first keeps a repeated call from stacking a second set of fragments; titles is
        // replaced outright.
        fragments.clear();


        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待审批");
        titles.add("已审批");
        titles.add("已驳回");
        // One pass per title adds the tab and its fragment together, keeping tab i, titles.get(i)
        // and fragments.get(i) aligned.
        for (int i = 0; i < titles.size(); i++) {
            mHeaderTl.addTab(mHeaderTl.newTab().setText(titles.get(i)));//添加tab选项卡
            StudentListFragment studentListFragment = new StudentListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type",pageType);
            bundle.putString("classId",classId);
            studentListFragment.setArguments(bundle);
            fragments.add(studentListFragment);
        }

        FragmentManager mFragmentManager = getSupportFragmentManager();

        // A limit equal to the page count (4) keeps every page attached, so fragments.get(1) stays
        // the live pending page after swiping away and back.
        mOrderVp.setOffscreenPageLimit(fragments.size());
        AskPagerAdapter mOrderAdapter = new AskPagerAdapter(mFragmentManager, fragments, titles);
        mOrderVp.setAdapter(mOrderAdapter);
        // Swipes select the matching tab and onTabSelected moves the pager, so the two listeners
        // keep pager and tab strip in step.
        mOrderVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mHeaderTl));
        // Must run after the tabs are added, because it calls getTabAt for each title.
        getViewTb(titles);
        mHeaderTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Tab 1 restores the batch label from checkMode, tab 2 shows the roster button, and
            // tabs 0 and 3 hide the button.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mOrderVp.setCurrentItem(tab.getPosition());
                EventBus.getDefault().post(new EventType(tab.getPosition(),"student",titles));
                setStatus(tab);
                if (tab.getPosition()==1){
                    binding.title.tvRightTitle.setVisibility(View.VISIBLE);
                    if (checkMode){
                        binding.title.tvRightTitle.setText("完成");
                    }else {
                        binding.title.tvRightTitle.setText("批量审批");
                    }
                }else if (tab.getPosition() == 2){
                    binding.title.tvRightTitle.setVisibility(View.VISIBLE);
                    binding.title.tvRightTitle.setText("人员名单");
                }else {
                    binding.title.tvRightTitle.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting only restyles the tabs; there is no EventBus post and no pager move.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab);
            }
        });

        // Starting on index 1 matches getViewTb, which already drew tab 1 in its selected style.
        mOrderVp.setCurrentItem(1);
        mHeaderTl.selectTab(mHeaderTl.getTabAt(1));
        // 默认首页显示待审批
        EventBus.getDefault().post(new EventType(1,"student",titles));
    }

    /**
     * Gives every tab a custom view holding the title twice, tv_yes for the selected look and
     * tv_no for the unselected one, then marks tab 1 selected with its indicator image; setStatus
     * depends on these custom views existing.
     */
    private void getViewTb(List<String> titles) {
        for (int i = 0; i < titles.size(); i++) {
            View layoutView = LayoutInflater.from(this).inflate(R.layout.tb_item, null);
            TextView tv_yes = layoutView.findViewById(R.id.tv_yes);
            tv_yes.setText(titles.get(i));
            TextView tv_no = layoutView.findViewById(R.id.tv_no);
            tv_no.setText(titles.get(i));
            mHeaderTl.getTabAt(i).setCustomView(layoutView);
        }
        TextView tv_yes = mHeaderTl.getTabAt(1).getCustomView().findViewById(R.id.tv_yes);
        tv_yes.setVisibility(View.VISIBLE);
        TextView tv_no = mHeaderTl.getTabAt(1).getCustomView().findViewById(R.id.tv_no);
        tv_no.setVisibility(View.GONE);
        ImageView view = mHeaderTl.getTabAt(1).getCustomView().findViewById(R.id.view);
        view.setVisibility(View.VISIBLE);

    }

    /**
     * Walks all tabs: the chosen one shows tv_yes and the indicator and hides tv_no, every other
     * tab the reverse, so choosing tab 2 leaves only tab 2 highlighted.
     */
    private void setStatus(TabLayout.Tab tab){
        for (int i = 0; i < mHeaderTl.getTabCount(); i++) {
            if (i == tab.getPosition()){
                TextView tv_yes = mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.tv_yes);
                tv_yes.setVisibility(View.VISIBLE);
                TextView tv_no = mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.tv_no);
                tv_no.setVisibility(View.GONE);
                ImageView view = mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.view);
                view.setVisibility(View.VISIBLE);
            }else {
                TextView tv_yes = mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.tv_yes);
                tv_yes.setVisibility(View.GONE);
                TextView tv_no = mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.tv_no);
                tv_no.setVisibility(View.VISIBLE);
                ImageView view = mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.view);
                view.setVisibility(View.GONE);
            }

        }
    }
}
