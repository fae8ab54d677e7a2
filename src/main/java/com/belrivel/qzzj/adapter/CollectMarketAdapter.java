/*
 * Binds flea-market items for a collect list, showing the first picture, the description, the
 * price and a collect toggle. Taps on the toggle go to an optional collect callback. The adapter
 * does not change an item's state itself; the callback gets the item id, the row's tag as its
 * position, and the state at tap time.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.FleaBean;

import java.util.List;

/**
 * 跳蚤市场商品（两列瀑布流）：首图、描述、价格和收藏
 */
public class CollectMarketAdapter extends BaseRecyclerAdapter<FleaBean.DataBean> {
    collect collect;

    public void setCollect(CollectMarketAdapter.collect collect) {
        this.collect = collect;
    }

    public CollectMarketAdapter(Context context, List<FleaBean.DataBean> list) {
        super(context, list, R.layout.item_collect_market);
    }

    @Override
    public void convert(BaseViewHolder holder, FleaBean.DataBean item) {
        // Only the first picture is shown; with no pictures the image view is not set.
        if (item.picarr != null && !item.picarr.isEmpty()) {
            holder.setImageByGlideLongChang(mContext, R.id.iv, item.picarr.get(0), 10);
        }
        holder.setText(R.id.tv_info, item.content);
        // The price gets a yuan sign in front, e.g. 25 shows as ¥25.
        holder.setText(R.id.tv_price, "¥" + item.price);

        ImageView iv_collect = holder.getView(R.id.iv_collect);
        TextView tv_collect = holder.getView(R.id.tv_collect);
        // if_collect 1 means collected; any other value draws the uncollected icon, colour and
        // text.
        if (item.if_collect == 1) {
            iv_collect.setImageResource(R.mipmap.icon_collect_yes);
            tv_collect.setTextColor(mContext.getResources().getColor(R.color.textOrange));
            tv_collect.setText("已收藏");
        } else {
            iv_collect.setImageResource(R.mipmap.icon_collect_no);
            tv_collect.setTextColor(mContext.getResources().getColor(R.color.colorBBBBBB));
            tv_collect.setText("收藏");
        }
        holder.getView(R.id.ll_collect).setOnClickListener(v -> {
            // Without a registered callback the tap does nothing.
            if (collect != null) {
                collect.collect(item.id, holder.getTag(), item.if_collect);
            }
        });
    }

    public interface collect {
        /**
         * kind 为点击时的收藏状态
         */
        void collect(String id, int position, int kind);
    }
}
