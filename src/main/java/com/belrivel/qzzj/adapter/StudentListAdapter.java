/*
 * Lists leave requests for a teacher with a status badge, dates and an optional return-to-school
 * time, and supports a check mode for selecting several rows. pageType decides whether checkboxes
 * may appear and whether the leave type line is shown. It is also passed as the "type" extra to
 * the detail activity when a row is tapped. Check state is stored on each data item, so it
 * survives view recycling, and getCheckedIds joins the checked ids into one comma-separated
 * string.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cc.runa.rsupport.utils.StringUtils;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.two.QJDetailActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.TeacherSignListBean;

import java.util.List;

public class StudentListAdapter extends BaseRecyclerAdapter<TeacherSignListBean.Data> {
    /**
     * A value of 0 hides checkboxes even in check mode and shows the leave type line; any non-zero
     * value does the opposite.
     */
    private int pageType;
    /**
     * Toggled through setCheckMode, which redraws all rows.
     */
    private boolean isCheckMode;

    public StudentListAdapter(Context context, List<TeacherSignListBean.Data> list, int pageType) {
        super(context, list, R.layout.item_teacher_list);
        this.pageType = pageType;
    }

    @Override
    public void convert(BaseViewHolder holder, TeacherSignListBean.Data src) {
        TextView tv_type = (TextView) holder.itemView.findViewById(R.id.tv_type);
        TextView tvHxTime = (TextView) holder.getView(R.id.tv_hx_time);
        // Checkboxes appear only when check mode is on and pageType is non-zero.
        if (isCheckMode && pageType != 0){
            holder.setVisibility(R.id.cbChecked, View.VISIBLE);
        }else {
            holder.setVisibility(R.id.cbChecked, View.GONE);
        }
        CheckBox cbChecked = (CheckBox) holder.getView(R.id.cbChecked);
        // The old listener is removed before the stored state is applied. Otherwise setChecked on
        // a recycled view would write this item's state into the item the view showed before.
        cbChecked.setOnCheckedChangeListener(null);
        cbChecked.setChecked(src.isChecked());

        // The return time line is hidden when hq_time is empty.
        if(StringUtils.isEmpty(src.hq_time)){
            tvHxTime.setVisibility(View.GONE);
        }else {
            tvHxTime.setText("回校时间："+src.hq_time);
            tvHxTime.setVisibility(View.VISIBLE);
        }

        // Statuses 1 to 4 map to the pending, handled, rejected and cancelled badges, and rejected
        // and cancelled share the red background. Any other status leaves the badge as it was last
        // bound.
        if (src.getStatus() == 1) {
            tv_type.setText("待审批");
            tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.bg_orange_4));
        } else if (src.getStatus() == 2) {
            tv_type.setText("已处理");
            tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.bg_green_4));
        } else if (src.getStatus() == 3) {
            tv_type.setText("已驳回");
            tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_4));
        } else if (src.getStatus() == 4) {
            tv_type.setText("已取消");
            tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.bg_red_4));
        }
        holder.setText(R.id.tv_title, src.getTitle());
        holder.setText(R.id.tv_info, "请假类型：" + src.getName());
        holder.setText(R.id.tv_start, "开始时间：" + src.getStart_time());
        holder.setText(R.id.tv_end, "结束时间：" + src.getEnd_time());
        holder.setText(R.id.tv_time, src.getCreate_time());

        View tvInfo = holder.getView(R.id.tv_info);
        if (pageType!=0){
            tvInfo.setVisibility(View.GONE);
        }else {
            tvInfo.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, QJDetailActivity.class).putExtra("type", pageType)
                .putExtra("id", src.getId() + "")));
        // Attached only after setChecked, so only user taps update the item's checked flag.
        cbChecked.setOnCheckedChangeListener((buttonView, isChecked) -> src.setChecked(isChecked));
    }

    public void setCheckMode(boolean isCheckMode){
        this.isCheckMode  = isCheckMode;
        notifyDataSetChanged();
    }

    public String getCheckedIds(){
        // Reads the base adapter's data list; a null or empty list yields an empty string.
        List<TeacherSignListBean.Data> list = getData();
        String ids = "";
        if (list !=null && !list.isEmpty()){
            for (int i = 0; i < list.size(); i++){
                TeacherSignListBean.Data src = list.get(i);
                if (src.isChecked()){
                    // Each checked id is prefixed with a comma. For example, checked ids 5 and 9
                    // build ",5,9", and substring(1) below drops the leading comma to give "5,9".
                    ids += "," + src.getId();
                }
            }
        }
        if (TextUtils.isEmpty(ids)){
            return "";
        }else {
            return ids.substring(1);
        }
    }
}
