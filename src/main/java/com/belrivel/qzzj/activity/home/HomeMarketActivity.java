/*
 * Shows a two-tab market screen. The tabs and a ViewPager of HomeMarketFragment pages are kept in
 * step, and each tab change is broadcast on EventBus as an EventType carrying the tab position, a
 * tag string and the titles list. initResView wires the title bar and then calls prepareOrder.
 * prepareOrder builds the tabs, fragments and adapter, hands custom tab views to getViewTb, and
 * uses setStatus to switch each tab's look. The search icon starts SearchMarketActivity with
 * request code 1, and onActivityResult stores the returned text in SPUtil before posting an event
 * for the tab held in pos. The publish button is hidden when the stored userType is 3; otherwise
 * it opens FaBuMarketActivity.
 */
package com.belrivel.qzzj.activity.home;

import android.content.Intent;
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
import com.belrivel.qzzj.adapter.AskPagerAdapter;
import com.belrivel.qzzj.databinding.ActivityHomeMarketBinding;
import com.belrivel.qzzj.fragment.home.HomeMarketFragment;
import com.belrivel.qzzj.util.EventType;
import com.belrivel.qzzj.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no presenter, so all work happens in view setup and the EventBus posts below.
 */
public class HomeMarketActivity extends BaseRxActivity {

    private TabLayout mHeaderTl;
    private ViewPager mOrderVp;

    /**
     * prepareOrder replaces this with a new list, and that same instance goes to the adapter and
     * to every posted EventType.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private ActivityHomeMarketBinding binding;
    /**
     * Index of the last tab chosen through onTabSelected; it stays 0 until the user changes tab,
     * so a search made first is posted for the first tab.
     */
    private int pos;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View bindLayoutView() {
        // The status bar is made transparent with dark icons before the layout is inflated and
        // returned as the content view.
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init();
        binding = ActivityHomeMarketBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initResView() {
        binding.title.iv.setVisibility(View.VISIBLE);
        binding.title.iv.setImageResource(R.mipmap.icon_search_gray);
        binding.title.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.title.tvTitle.setText("跳蚤市场");
        binding.title.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the only code onActivityResult reacts to.
                startActivityForResult(new Intent(HomeMarketActivity.this, SearchMarketActivity.class), 1);
            }
        });
        // Both views are looked up by id rather than through binding, and prepareOrder needs them,
        // so they must be assigned before it runs.
        mHeaderTl = findViewById(R.id.tb_title);
        mOrderVp = findViewById(R.id.vp_order);
        prepareOrder();

        // The default of -1 applies when no userType is stored, which leaves the button visible.
        if (SPUtil.getInt(mContext, "userType", -1) == 3) {
            binding.ivFabu.setVisibility(View.GONE);
        } else {
            binding.ivFabu.setVisibility(View.VISIBLE);
        }

        binding.ivFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeMarketActivity.this, FaBuMarketActivity.class).putExtra("type", "tiaosao"));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search that returns no Intent or no extras changes nothing here.
        if (requestCode == 1 && data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            // The posted EventType carries only the position, tag and titles, not the search text,
            // so listeners get the text only through this SPUtil key; it is written before the
            // post.
            SPUtil.putString(HomeMarketActivity.this, "marketSearch", bundle.getString("result"));
            EventBus.getDefault().post(new EventType(pos, "marketSearch", titles));
        }
    }

    private void prepareOrder() {
        // Fragments are cleared and titles rebuilt, so pages and tab labels come only from the two
        // titles added here.
        fragments.clear();
        titles = new ArrayList<>();
        titles.add("出闲置");
        titles.add("求闲置");

        // Adds one tab and one new HomeMarketFragment per title, so tab i and page i share an
        // index; with two titles there are two of each.
        for (int i = 0; i < titles.size(); i++) {
            mHeaderTl.addTab(mHeaderTl.newTab().setText(titles.get(i)));
            HomeMarketFragment fragmentOne=new HomeMarketFragment();
            fragments.add(fragmentOne);
        }

        // 初始化ViewPager的菜单适配器
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A limit equal to the page count (2) keeps both fragments alive while the user switches
        // between them.
        mOrderVp.setOffscreenPageLimit(titles.size());
        // Turns off the framework's state saving for the pager, so it does not restore a saved
        // page itself.
        mOrderVp.setSaveEnabled(false);
        mOrderVp.setAdapter(new AskPagerAdapter(fragmentManager, fragments, titles));
        // A swipe selects the matching tab, which fires onTabSelected below, so swipes and taps
        // post the same event.
        mOrderVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mHeaderTl));
        // Must come after the addTab loop, because getViewTb reads each tab through getTabAt(i).
        getViewTb(titles);
        // 选项卡切换监听
        mHeaderTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // pos is set before the post, so a later search result uses this tab.
                pos = tab.getPosition();
                mOrderVp.setCurrentItem(tab.getPosition());
                EventBus.getDefault().post(new EventType(tab.getPosition(), "market", titles));
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the same tab only restyles it; no event is posted and the page does
                // not change.
                setStatus(tab);
            }
        });
        // The first tab is already selected when it is added, before the listener exists, so this
        // post gives tab 0 the event that onTabSelected would have sent.
        EventBus.getDefault().post(new EventType(0, "market", titles));
    }

    /**
     * Gives every tab a tb_item view whose tv_yes and tv_no both show the title; selection decides
     * which one is visible. Tab 0 then gets the selected look by hand, because setStatus has not
     * run yet.
     */
    private void getViewTb(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(HomeMarketActivity.this).inflate(R.layout.tb_item, null);
            TextView tvYes = view.findViewById(R.id.tv_yes);
            TextView tvNo = view.findViewById(R.id.tv_no);
            tvYes.setText(list.get(i));
            tvNo.setText(list.get(i));
            // getTabAt(i) exists here because the list passed in is the same titles list that
            // created the tabs.
            mHeaderTl.getTabAt(i).setCustomView(view);
        }
        //默认第一个选项选中
        ((TextView) mHeaderTl.getTabAt(0).getCustomView().findViewById(R.id.tv_yes)).setVisibility(View.VISIBLE);
        ((TextView) mHeaderTl.getTabAt(0).getCustomView().findViewById(R.id.tv_no)).setVisibility(View.GONE);
        ((ImageView) mHeaderTl.getTabAt(0).getCustomView().findViewById(R.id.view)).setVisibility(View.VISIBLE);
    }

    /**
     * 设置类别选项的状态
     *
     * @param tab 被选中的tab选项
     */
    private void setStatus(TabLayout.Tab tab) {
        // Walks every tab. The chosen one shows tv_yes and the view image, and all others show
        // tv_no with the image hidden, so exactly one tab looks selected.
        for (int i = 0; i < mHeaderTl.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.tv_yes)).setVisibility(View.VISIBLE);
                ((TextView) mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.tv_no)).setVisibility(View.GONE);
                ((ImageView) mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.view)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.tv_yes)).setVisibility(View.GONE);
                ((TextView) mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.tv_no)).setVisibility(View.VISIBLE);
                ((ImageView) mHeaderTl.getTabAt(i).getCustomView().findViewById(R.id.view)).setVisibility(View.GONE);

            }
        }
    }


}
