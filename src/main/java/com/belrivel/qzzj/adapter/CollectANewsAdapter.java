/*
 * Binds a list of collected news items to list rows. Each row shows a picture, a title and a
 * collect toggle whose icon, colour and label follow the item's if_collect flag. Tapping the
 * toggle changes nothing here: it hands the item id, the holder's tag and the current flag to the
 * callback set through setCollect, so that callback must be set before rows are tapped. Tapping
 * the row itself opens BaseNewsWebActivity with the item's id, title, web URL and flag as string
 * extras, plus type "url".
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.two.BaseNewsWebActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.CollectStudyBean;

import java.util.List;

public class CollectANewsAdapter extends BaseRecyclerAdapter<CollectStudyBean.Data> {
    /**
     * Receives toggle taps; it stays null until setCollect is called.
     */
    collect collect;

    public void setCollect(CollectANewsAdapter.collect collect) {
        this.collect = collect;
    }

    public CollectANewsAdapter(Context context, List<CollectStudyBean.Data> list) {
        super(context, list, R.layout.item_collect_a_news);
    }

    @Override
    public void convert(BaseViewHolder holder, CollectStudyBean.Data data) {
        holder.setImageByGlideLongChang(mContext, R.id.iv, data.getPicurl(), 10);
        holder.setText(R.id.tv_title, data.getTitle());

        ImageView iv_collect = holder.itemView.findViewById(R.id.iv_collect);
        TextView tv_collect = holder.itemView.findViewById(R.id.tv_collect);
        // Only the value 1 counts as collected, and any other value, including 0, shows the
        // uncollected icon, grey text and plain label. Both branches set all three views because
        // rows are reused and must not keep the previous item's look.
        if (data.getIf_collect() == 1) {
            iv_collect.setImageResource(R.mipmap.icon_collect_yes);
            tv_collect.setTextColor(mContext.getResources().getColor(R.color.textOrange));
            tv_collect.setText("取消收藏");
        } else {
            iv_collect.setImageResource(R.mipmap.icon_collect_no);
            tv_collect.setTextColor(mContext.getResources().getColor(R.color.colorBBBBBB));
            tv_collect.setText("收藏");
        }

        LinearLayout linearLayout = holder.itemView.findViewById(R.id.ll_collect);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the flag as it was when the row was bound, so the receiver decides whether
                // to add or remove. The id becomes a string by joining it with "".
                collect.collect(data.getId() + "", holder.getTag(), data.getIf_collect());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, BaseNewsWebActivity.class)
                        .putExtra("id", data.getId() + "")
                        .putExtra("type", "url")
                        .putExtra("title", data.getTitle())
                        .putExtra("url", data.getWeb_url())
                        .putExtra("ifCollect", data.getIf_collect() + ""));
            }
        });
    }

    /**
     * Implemented by the screen that owns the list; type carries the if_collect value at tap time.
     */
    public interface collect {
        void collect(String id, int position, int type);
    }
}
