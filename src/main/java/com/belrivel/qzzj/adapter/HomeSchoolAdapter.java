/*
 * Lists school drafts with their title and intro. Where a tap leads depends on the value set
 * through setType. Type 3 opens HomeSchoolDetailTwoActivity with only the id, and any other value
 * opens HomeSchoolDetailActivity with the web URL, the id and the if_tg value.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.home.HomeSchoolDetailActivity;
import com.belrivel.qzzj.activity.home.HomeSchoolDetailTwoActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.SchoolListBean;

import java.util.List;

public class HomeSchoolAdapter extends BaseRecyclerAdapter<SchoolListBean.Data.DraftList> {
    /**
     * Defaults to 0 until setType is called, which selects the second detail screen.
     */
    int type;

    public void setType(int type) {
        this.type = type;
    }

    public HomeSchoolAdapter(Context context, List<SchoolListBean.Data.DraftList> list) {
        super(context, list, R.layout.item_home_school);
    }

    @Override
    public void convert(BaseViewHolder holder, SchoolListBean.Data.DraftList draftList) {
        holder.setText(R.id.tv_title, draftList.getTitle());
        holder.setText(R.id.tv_info, draftList.getIntro());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs inside the listener, not at bind time, so a later setType affects
                // rows already shown without a rebind.
                if (type == 3) {
                    mContext.startActivity(new Intent(mContext, HomeSchoolDetailTwoActivity.class)
                            .putExtra("id", draftList.getId() + ""));
                } else {
                    // The "type" extra here carries the draft's if_tg value, which is unrelated to
                    // the adapter's own type field.
                    mContext.startActivity(new Intent(mContext, HomeSchoolDetailActivity.class)
                            .putExtra("url", draftList.getWeb_url())
                            .putExtra("id", draftList.getId() + "")
                            .putExtra("type", draftList.getIf_tg()));
                }
            }
        });

    }
}
