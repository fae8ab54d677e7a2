/*
 * Shows one paged list of the user's leave requests or school applications, set up by a query type
 * and a page type passed as fragment arguments. initResView reads the arguments, builds the
 * adapter with a cancel confirmation and an empty-data hook, and sends the first query.
 * Pull-to-refresh resets the page to 1 and load-more advances it, and both go through queryData.
 * The presenter answers in onQueryDate, which replaces or appends rows and tells the refresh
 * layout whether more pages may exist. Cancellations and EventBus messages update single rows by
 * id or start a full refresh.
 */
package com.belrivel.qzzj.activity.two;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cc.runa.rsupport.base.fragment.BaseRxFragment;

import com.belrivel.qzzj.adapter.LeaveAdapter;
import com.belrivel.qzzj.base.DefaultEvent;
import com.belrivel.qzzj.bean.BackSignResult;
import com.belrivel.qzzj.bean.LeaveDetailsResult;
import com.belrivel.qzzj.bean.LeaveResult;
import com.belrivel.qzzj.contract.LeaveContract;
import com.belrivel.qzzj.databinding.FragmentStudentListBinding;
import com.belrivel.qzzj.present.LeavePresenter;
import com.belrivel.qzzj.view.dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的请假/留校申请／离校申请列表
 * pageType:0=我的请假,1=留校申请,2=离校申请
 */
public class MineLeaveFragment extends BaseRxFragment<LeavePresenter> implements OnLoadMoreListener, OnRefreshListener, LeaveContract.View {

    private static final String EXTRA_QUERY_TYPE = "extra_query_type";
    private static final String EXTRA_PAGE_TYPE = "extra_page_type";
    private FragmentStudentListBinding binding;
    /**
     * A 1-based page number shared by refresh, load-more and onQueryDate, which reads it to choose
     * between replacing and appending rows.
     */
    private int mQueryPage = 1;
    private int mQueryType;
    private int pageType;
    private LeaveAdapter mLeaveAdapter;

    /**
     * The arguments are stored in a Bundle and read back in initResView.
     */
    public static MineLeaveFragment getInstance(int queryType, int pageType) {
        MineLeaveFragment fragment = new MineLeaveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_QUERY_TYPE, queryType);
        bundle.putInt(EXTRA_PAGE_TYPE, pageType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View bindLayoutView(LayoutInflater inflater, ViewGroup root) {
        binding = FragmentStudentListBinding.inflate(inflater, root, false);
        return binding.getRoot();
    }

    @Override
    protected void initResView(View view) {
        // Without arguments both types stay 0, which means the leave list with query type 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mQueryType = bundle.getInt(EXTRA_QUERY_TYPE);
            pageType = bundle.getInt(EXTRA_PAGE_TYPE);
        }
        binding.sm.setOnRefreshListener(this);
        binding.sm.setOnLoadMoreListener(this);
        String finalTitle;
        if (pageType == 1) {
            //留校申请
            finalTitle = "确定要取消留校申请吗？";
        } else if (pageType == 2) {
            //离校申请
            finalTitle = "确定要取消离校申请吗？";
        } else {
            finalTitle = "确定要取消请假吗？";
        }
        mLeaveAdapter = new LeaveAdapter(mContext, pageType, mQueryType, new LeaveAdapter.OnLeaveListener() {
            @Override
            public void onLeaveCancel(int id) {
                //取消，需要弹出二次确认窗
                new ConfirmDialog(mContext, null, 2)
                        .setConfirmText(finalTitle)
                        .setDialogListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onSureClick() {
                                // Page type 0 cancels through the leave call; 1 and 2 both use the
                                // application cancel.
                                if (pageType == 0) {
                                    mPresenter.leaveCancel(id);
                                } else {
                                    mPresenter.applyCancel(id);
                                }
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        })
                        .show();
            }

            // Called by the adapter when it has no rows left; shows the empty text and stops
            // further loading.
            @Override
            public void onLeaveEmpty() {
                //空数据
                binding.tvNo.setVisibility(View.VISIBLE);
                closeRefresh(false);
            }
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Change animations are turned off so single-row status updates redraw in place without a
        // flash.
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.rv.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
        binding.rv.setAdapter(mLeaveAdapter);
        queryData();
    }

    /**
     * Leave lists send query type then page; applications send the application kind (1 for stay, 2
     * for leave-school), then page, then query type.
     */
    private void queryData() {
        if (pageType == 0) {
            mPresenter.queryLeaveData(mQueryType, mQueryPage);
        } else {
            int type = 1;
            if (pageType == 2) {
                //离校申请
                type = 2;
            }
            mPresenter.queryApplyData(type, mQueryPage, mQueryType);
        }
    }

    @Override
    protected LeavePresenter createPresenter() {
        return new LeavePresenter();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, and onQueryDate steps it back if that page comes
        // back empty.
        mQueryPage += 1;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mQueryPage = 1;
        queryData();
    }

    @Override
    public void onQueryDate(LeaveResult result) {
        if (result == null) {
            return;
        }
        List<LeaveResult.LeaveBean> data = result.data;
        // Page 1 replaces all rows, so a refresh with no results also clears rows left from
        // earlier pages.
        if (mQueryPage == 1) {
            if (data == null || data.isEmpty()) {
                //空数据
                mLeaveAdapter.clearData();
                binding.tvNo.setVisibility(View.VISIBLE);
                closeRefresh(false);
            } else {
                binding.tvNo.setVisibility(View.INVISIBLE);
                mLeaveAdapter.setData(data);
                closeRefresh(true);
            }
        } else {
            binding.tvNo.setVisibility(View.INVISIBLE);
            if (data != null && !data.isEmpty()) {
                mLeaveAdapter.addData(data);
                // More data is assumed only when the page came back full: with page_num 10, 10
                // rows keep load-more on, while 7 rows end it.
                closeRefresh(data.size() >= result.page_num);
            } else {
                // An empty later page undoes the increment, so the page number keeps pointing at
                // the last page that had rows.
                mQueryPage -= 1;
                closeRefresh(false);
            }
        }
    }

    /**
     * The posted event reaches registered subscribers, including onEventMessage here, which
     * updates the row with this id.
     */
    @Override
    public void onLeaveCancel(int id) {
        //通知刷新列表
        EventBus.getDefault().post(new DefaultEvent<>("event_leave_operate", id));
    }

    /**
     * Always ends the refresh; true ends load-more and re-enables it after an earlier no-more
     * state, while false marks the list as having no more data.
     */
    private void closeRefresh(boolean more) {
        binding.sm.finishRefresh();
        if (more) {
            binding.sm.finishLoadMore();
            binding.sm.resetNoMoreData();
        } else {
            binding.sm.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Runs on the main thread; both status events pass the record id to the adapter, while the
     * refresh event reloads the list from page 1 through onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(DefaultEvent<Integer> event) {
        String msg = event.getMsg();
        switch (msg) {
            case "event_back_sign":
            case "event_leave_operate":
                //取消请假/发起签到操作通知刷新
                mLeaveAdapter.refreshLeaveStatus(event.getData());
                break;
            case "event_leave_refresh":
                binding.sm.autoRefresh();
                break;
        }
    }

    @Override
    public void onGetDetails(LeaveDetailsResult result) {

    }

    @Override
    public void onBackSign(int id) {

    }

    @Override
    public void onGetBackInfo(BackSignResult result) {

    }

    @Override
    protected boolean registerEvent() {
        return true;
    }
}
