/*
 * Shows the user's own posts in a three-tab pager with one fragment per tab. prepareOrder builds
 * the titles, fragments and tabs in matching order, gives every tab a custom two-state view,
 * applies the "page" extra and then wires tab selection. Selecting the first tab does not change
 * pages; it opens MineLeaveActivity instead. Selecting any other tab moves the pager and posts an
 * Event with the position and titles on the default EventBus, and setStatus restyles the tabs so
 * one looks selected.
 */
package com.belrivel.qzzj.activity.mine;

import android.content.Intent;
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
import com.belrivel.qzzj.activity.two.MineLeaveActivity;
import com.belrivel.qzzj.adapter.AskPagerAdapter;
import com.belrivel.qzzj.databinding.ActivityMyShopBinding;
import com.belrivel.qzzj.fragment.mine.GoodsLoseFragment;
import com.belrivel.qzzj.fragment.mine.MarketFragment;
import com.belrivel.qzzj.fragment.mine.PostItFragment;
import com.belrivel.qzzj.util.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyShopActivity extends BaseRxActivity implements View.OnClickListener {
    private ActivityMyShopBinding binding;
    private TabLayout mHeaderTl;
    private ViewPager mOrderVp;

    /**
     * titles and fragments are parallel lists: index i of each belongs to tab i and pager page i.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected View bindLayoutView() {
        ImmersionBar.with(this).reset().transparentStatusBar().statusBarDarkFont(true).init();
        binding = ActivityMyShopBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initResView() {

        binding.toolbar.tvTitle.setText("我的发布");
        binding.toolbar.back.setOnClickListener(this);

        // The tab bar and pager are looked up by id in the inflated layout rather than through the
        // binding.
        mHeaderTl = (TabLayout) findViewById(R.id.tb_title);
        mOrderVp = (ViewPager) findViewById(R.id.vp_order);

        prepareOrder();
    }

    /**
     * The steps must stay in this order: tabs must exist before getViewTb attaches custom views,
     * and custom views must exist before setStatus reads them.
     */
    private void prepareOrder() {
        fragments.clear();

        titles = new ArrayList<>();
        titles.add("我的请假");
        titles.add("跳蚤市场");
        titles.add("失物招领");

        fragments = new ArrayList<>();
        fragments.add(new PostItFragment());
        fragments.add(new MarketFragment());
        fragments.add(new GoodsLoseFragment());

        mHeaderTl.addTab(mHeaderTl.newTab().setText(titles.get(0)));
        mHeaderTl.addTab(mHeaderTl.newTab().setText(titles.get(1)));
        mHeaderTl.addTab(mHeaderTl.newTab().setText(titles.get(2)));

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still created.
        mOrderVp.setOffscreenPageLimit(0);
        mOrderVp.setAdapter(new AskPagerAdapter(supportFragmentManager, fragments, titles));
        // This listener selects the tab matching the page. Swiping back to page 0 therefore
        // reaches the tab-0 branch below and opens MineLeaveActivity.
        mOrderVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mHeaderTl));
        getViewTb(titles);
        // With no "page" extra the pager stays on page 0. "1" and "2" open that page and restyle
        // the tabs by hand, because the selection listener is attached only afterwards. "0" keeps
        // page 0 but launches MineLeaveActivity on top. Other values change nothing.
        if(getIntent().getStringExtra("page")!=null){
            switch (getIntent().getStringExtra("page")) {
                case "1":
                    mOrderVp.setCurrentItem(1);
                    setStatus(mHeaderTl.getTabAt(1));
                    break;
                case "2":
                    mOrderVp.setCurrentItem(2);
                    setStatus(mHeaderTl.getTabAt(2));
                    break;
                case "0":
                    startActivity(new Intent(mContext, MineLeaveActivity.class));
                    break;
            }
        }
        mHeaderTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The leave tab opens its own screen instead of switching pages
                if(tab.getPosition()==0){
                    // No setStatus call or Event is made here, so the custom tab views keep their
                    // previous look while the new screen opens.
                    startActivity(new Intent(mContext, MineLeaveActivity.class));
                }else {
                    mOrderVp.setCurrentItem(tab.getPosition());
                    // Posts the new position with the titles on the default EventBus for any
                    // subscriber.
                    EventBus.getDefault().post(new Event(tab.getPosition(), titles));
                    setStatus(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting only restyles the tabs; reselecting tab 0 does not open
                // MineLeaveActivity again.
                setStatus(tab);
            }
        });
        // Posts position 0 once after setup, whatever start page the extra selected.
        EventBus.getDefault().post(new Event(0, titles));//发送默认的menu类型值0
    }

    /**
     * Gives tab i a custom tb_item view with both text views set to title i, so the tab count must
     * be at least list.size(). Tab 0 is then drawn as selected, matching the tab TabLayout selects
     * when the first tab is added.
     */
    private void getViewTb(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.tb_item, null);
            TextView tvYes = (TextView) view.findViewById(R.id.tv_yes);
            TextView tvNo = (TextView) view.findViewById(R.id.tv_no);
            tvYes.setText(list.get(i));
            tvNo.setText(list.get(i));
            mHeaderTl.getTabAt(i).setCustomView(view);
        }
        ((TextView) mHeaderTl.getTabAt(0).getCustomView().findViewById(R.id.tv_yes)).setVisibility(View.VISIBLE);
        ((TextView) mHeaderTl.getTabAt(0).getCustomView().findViewById(R.id.tv_no)).setVisibility(View.GONE);
        ((ImageView) mHeaderTl.getTabAt(0).getCustomView().findViewById(R.id.view)).setVisibility(View.VISIBLE);
    }

    /**
     * Walks all tabs. The tab at the given position shows tv_yes and the indicator image and hides
     * tv_no; every other tab shows tv_no and hides the other two. Each tab needs a custom view
     * from getViewTb before this runs.
     */
    private void setStatus(TabLayout.Tab tab) {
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

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the toolbar back control is registered with this listener, and it closes the
            // screen.
            case R.id.back:
                finish();
                break;
        }
    }
}
