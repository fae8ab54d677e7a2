/*
 * Shows the user's submissions in a four-tab pager: an unfiltered list plus three lists filtered
 * by type, each a MyCallForPapersFragment. prepareOrder builds the titles, fragments and tabs in
 * matching order and gives every tab a custom two-state view. It picks the starting page from the
 * "page" extra and only then wires tab selection to the pager. Each later selection posts an Event
 * carrying the tab position and titles on the default EventBus, and setStatus keeps one tab in its
 * selected look.
 */
package com.belrivel.qzzj.activity.mine;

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
import com.belrivel.qzzj.databinding.ActivityMyPapersBinding;
import com.belrivel.qzzj.fragment.mine.MyCallForPapersFragment;
import com.belrivel.qzzj.util.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPapersActivity extends BaseRxActivity implements View.OnClickListener {
    private ActivityMyPapersBinding binding;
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
        binding = ActivityMyPapersBinding.inflate(LayoutInflater.from(mContext));
        return binding.getRoot();
    }

    @Override
    protected void initResView() {

        binding.toolbar.tvTitle.setText("我的征稿");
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
        titles.add("全部");
        titles.add("已征稿");
        titles.add("审核中");
        titles.add("征稿失败");

        fragments = new ArrayList<>();
        fragments.add(new MyCallForPapersFragment());
        // The first fragment keeps its default type; the others get types 2, 1 and 3, so tab 1
        // maps to type 2 and tab 2 maps to type 1.
        fragments.add(new MyCallForPapersFragment().setType(2));//已征稿
        fragments.add(new MyCallForPapersFragment().setType(1));
        fragments.add(new MyCallForPapersFragment().setType(3));//征稿失败

        mHeaderTl.addTab(mHeaderTl.newTab().setText(titles.get(0)));
        mHeaderTl.addTab(mHeaderTl.newTab().setText(titles.get(1)));
        mHeaderTl.addTab(mHeaderTl.newTab().setText(titles.get(2)));
        mHeaderTl.addTab(mHeaderTl.newTab().setText(titles.get(3)));

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still created.
        mOrderVp.setOffscreenPageLimit(0);
        mOrderVp.setAdapter(new AskPagerAdapter(supportFragmentManager, fragments, titles));
        // Swiping the pager moves the tab selection along with it.
        mOrderVp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mHeaderTl));
        getViewTb(titles);
        // The caller must pass a "page" extra, because switching on a null string throws. "0" to
        // "3" opens that tab; for example, "2" shows the third tab. Any other value keeps page 0.
        // setStatus is called by hand because the selection listener is attached only below, so no
        // Event is posted for the start page.
        switch (getIntent().getStringExtra("page")) {
            case "1":
                mOrderVp.setCurrentItem(1);
                setStatus(mHeaderTl.getTabAt(1));
                break;
            case "2":
                mOrderVp.setCurrentItem(2);
                setStatus(mHeaderTl.getTabAt(2));
                break;
            case "3":
                mOrderVp.setCurrentItem(3);
                setStatus(mHeaderTl.getTabAt(3));
                break;
            case "0":
                mOrderVp.setCurrentItem(0);
                setStatus(mHeaderTl.getTabAt(0));
                break;
        }
        // From here on, each tap or swipe moves the pager, posts the new position with the titles,
        // and restyles the tabs.
        mHeaderTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mOrderVp.setCurrentItem(tab.getPosition());
                EventBus.getDefault().post(new Event(tab.getPosition(), titles));
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting only restyles the tabs; no Event is posted and the page does not
                // change.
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
