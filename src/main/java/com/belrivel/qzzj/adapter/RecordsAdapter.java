/*
 * Shows transaction records. Types 1 and 2 are income rows with a plus sign, and type 3 is a
 * withdrawal with a minus sign and a red amount. Each handled row sets its title, time and amount
 * from the record. Other types and null items leave the row as the recycled view last had it.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.TransactionRecordBean;

import java.util.List;

public class RecordsAdapter extends BaseRecyclerAdapter<TransactionRecordBean.DataBean.SecondListBean> {

    /**
     * Holds the amount view of the row last bound. It is reassigned at the start of each convert
     * and only used within that call.
     */
    private TextView tv_reocrd;

    public RecordsAdapter(Context context, List<TransactionRecordBean.DataBean.SecondListBean> data) {
        super(context, data, R.layout.reocrd_item_list);
    }

    @Override
    public void convert(BaseViewHolder holder, TransactionRecordBean.DataBean.SecondListBean item) {
        tv_reocrd = holder.getView(R.id.tv_money_record);
        if (item!=null){
            switch (item.type){
                case 1:
                    holder.setText(R.id.tv_title, "征稿收入");
                    holder.setText(R.id.tv_record_time, item.create_time);
                    // The price is appended after the sign as given; for example, a price of 5
                    // shows as "+5".
                    holder.setText(R.id.tv_money_record,"+"+item.price);
                    tv_reocrd.setTextColor(mContext.getResources().getColor(R.color.record_color));
                    break;
                case 2:
                    holder.setText(R.id.tv_title, "观看视频");
                    holder.setText(R.id.tv_record_time, item.create_time);
                    holder.setText(R.id.tv_money_record,"+"+item.price);
                    tv_reocrd.setTextColor(mContext.getResources().getColor(R.color.record_color));
                    break;
                case 3:
                    holder.setText(R.id.tv_title, "提现");
                    holder.setText(R.id.tv_record_time, item.create_time);
                    holder.setText(R.id.tv_money_record,"-"+ item.price);
                    tv_reocrd.setTextColor(mContext.getResources().getColor(R.color.red_color));
                    break;
            }

        }



    }
}
