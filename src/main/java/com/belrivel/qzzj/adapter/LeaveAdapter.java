/*
 * Lists requests and lets the user cancel a pending one or sign back after an approved one.
 * convert maps status 1 to 4 onto a label, a background and the action buttons that show, and
 * mPageType switches between the leave wording and a generic one. Cancel taps only pass the id to
 * OnLeaveListener. refreshLeaveStatus then updates the local row: a pending item becomes cancelled
 * and is removed when the query type is 1, while an approved item is marked as signed back.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cc.runa.rsupport.utils.GeneralUtil;
import cc.runa.rsupport.utils.StringUtils;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.two.MineLeaveDetailActivity;
import com.belrivel.qzzj.activity.two.SignBackActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.LeaveResult;

import java.util.Iterator;
import java.util.List;

public class LeaveAdapter extends BaseRecyclerAdapter<LeaveResult.LeaveBean> {

    /**
     * Receives cancel taps and the empty-list signal. The cancel handler checks it for null, but
     * refreshLeaveStatus calls onLeaveEmpty without a check, so a listener is required when
     * queryType is 1.
     */
    private final OnLeaveListener mListener;
    //0：全部 1：待审批  2：已审批 3:驳回  4:已取消
    private final int mQueryType;
    /**
     * A non-zero page type hides the type line and relabels the cancel button as "取消申请".
     */
    private final int mPageType;//0 请假


    public LeaveAdapter(Context context, int type, int queryType, OnLeaveListener listener) {
        super(context, null, R.layout.item_leave);
        this.mQueryType = queryType;
        this.mPageType = type;
        this.mListener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, LeaveResult.LeaveBean bean) {
        //审核状态处理
        TextView tvStatus = holder.getView(R.id.tv_leave_status);
        View dividerLine = holder.getView(R.id.divider_action_line);
        View btnCancel = holder.getView(R.id.tv_leave_cancel);
        View tvBack = holder.getView(R.id.tv_leave_back);
        TextView tvHxTime = holder.getView(R.id.tv_hx_time);
        //hq_time 销假时间是否有
        if (StringUtils.isEmpty(bean.hq_time)) {
            tvHxTime.setVisibility(View.GONE);
        } else {
            if (mPageType == 0) {
                tvHxTime.setText("回校时间：" + bean.hq_time);
            } else {
                tvHxTime.setText("结束时间：" + bean.end_time);
            }
            tvHxTime.setVisibility(View.VISIBLE);
        }

        // Statuses outside 1 to 4 leave the label and buttons as the recycled row last had them.
        switch (bean.status) {
            case 1://待审批
                tvStatus.setText("待审批");
                tvStatus.setBackgroundResource(R.drawable.bg_orange_4);
                dividerLine.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
                tvBack.setVisibility(View.GONE);
                break;
            case 2://审批通过
                tvStatus.setText("已审批");
                tvStatus.setBackgroundResource(R.drawable.bg_green_4);
                btnCancel.setVisibility(View.GONE);
                //已经销假
                if (bean.if_hq != 0) {
                    dividerLine.setVisibility(View.GONE);
                    tvBack.setVisibility(View.GONE);
                } else {
                    dividerLine.setVisibility(View.VISIBLE);
                    tvBack.setVisibility(View.VISIBLE);
                }
                break;
            case 3://驳回
                tvStatus.setText("驳回");
                tvStatus.setBackgroundResource(R.drawable.bg_red_4);
                dividerLine.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                tvBack.setVisibility(View.GONE);
                break;
            case 4://取消
                tvStatus.setText("已取消");
                tvStatus.setBackgroundResource(R.drawable.bg_grey_4);
                dividerLine.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                tvBack.setVisibility(View.GONE);
                break;
        }
        ((TextView) holder.getView(R.id.tv_leave_content)).setText(bean.title);
        ((TextView) holder.getView(R.id.tv_leave_time)).setText(bean.create_time);

        TextView tvType = holder.getView(R.id.tv_leave_type);
        TextView tvCancel = holder.getView(R.id.tv_leave_cancel);
        if (mPageType == 0) {
            tvType.setText("请假类型：" + bean.name);
            tvType.setVisibility(View.VISIBLE);
        } else {
            tvType.setVisibility(View.GONE);
            tvType.setText("类型：" + bean.name);
            tvCancel.setText("取消申请");
        }
        ((TextView) holder.getView(R.id.tv_start_time)).setText("开始时间：" + bean.start_time);
        ((TextView) holder.getView(R.id.tv_end_time)).setText("结束时间：" + bean.end_time);


        //详情
        holder.itemView.setOnClickListener(v -> {
            // Each of the three tap handlers acts only when isFastClick returns false.
            if (!GeneralUtil.isFastClick()) {
                Intent intent = new Intent(mContext, MineLeaveDetailActivity.class);
                intent.putExtra("extra_leave_id", bean.id);
                // The detail screen gets the page type under "type" along with the leave id.
                intent.putExtra("type", mPageType);
                mContext.startActivity(intent);
            }
        });

        //取消申请
        btnCancel.setOnClickListener(v -> {
            if (!GeneralUtil.isFastClick()) {
                if (null != mListener)
                    mListener.onLeaveCancel(bean.id);
            }
        });

        //点击销假
        tvBack.setOnClickListener(v -> {
            if (!GeneralUtil.isFastClick()) {
                SignBackActivity.actionStart(mContext, bean.id);
            }
        });

    }

    /**
     * Linear search by id that returns the first match. It returns -1 when the id is absent or the
     * data is null.
     */
    private int findLeaveIndex(int leaveId) {
        List<LeaveResult.LeaveBean> mList = getData();
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).id == leaveId) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Updates the local row for leaveId in place instead of reloading. Ids not in the list, and
     * statuses other than 1 or 2, are ignored.
     */
    public void refreshLeaveStatus(int leaveId) {
        int index = findLeaveIndex(leaveId);
        if (index != -1) {
            LeaveResult.LeaveBean leaveBean = getData().get(index);
            switch (leaveBean.status) {
                case 1:
                    // A pending item becomes cancelled (4).
                    leaveBean.status = 4;
                    //全部 1：待审批 2：已审批 3：驳回 4:：取消
                    if (mQueryType == 1) {
                        //待审批 找到对应待审批的移除
                        Iterator<LeaveResult.LeaveBean> iterator = getData().iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().id == leaveId) {
                                iterator.remove();
                                break;
                            }
                        }
                        // The check runs after the removal, so cancelling the last pending item
                        // triggers onLeaveEmpty.
                        if (getData().isEmpty()) {
                            mListener.onLeaveEmpty();
                        }
                        notifyItemRemoved(index);
                        notifyItemChanged(index, getItemCount());
                    } else {
                        // Outside the pending-only query the row stays in place and is rebound
                        // with the cancelled label.
                        getData().set(index, leaveBean);
                        notifyItemChanged(index);
                    }
                    break;
                case 2:
                    // Marks an approved item as signed back, which hides its sign-back button when
                    // the row is rebound.
                    leaveBean.if_hq = 1;
                    getData().set(index, leaveBean);
                    notifyItemChanged(index);
                    break;
            }
        }
    }

    /**
     * onLeaveCancel receives the id whose cancel button was tapped, and onLeaveEmpty fires when a
     * pending-only list has just become empty.
     */
    public interface OnLeaveListener {
        void onLeaveCancel(int leaveId);

        void onLeaveEmpty();
    }
}
