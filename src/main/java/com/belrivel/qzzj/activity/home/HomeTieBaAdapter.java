/*
 * Binds PostBarBean.DataBean items to item_home_tieba rows. Each row loads its picture with Glide,
 * using a placeholder while the image loads, and shows the title. A click opens TieBaListActivity
 * with the item's id passed as "type_id".
 */
package com.belrivel.qzzj.activity.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.PostBarBean;

import java.util.List;

public class HomeTieBaAdapter extends BaseRecyclerAdapter<PostBarBean.DataBean> {
    public HomeTieBaAdapter(Context context, List<PostBarBean.DataBean> list) {
        super(context, list, R.layout.item_home_tieba);
    }

    @Override
    public int getItemCount() {
        // Returns the base adapter's count unchanged.
        return super.getItemCount();
    }

    @Override
    public void convert(BaseViewHolder holder, final PostBarBean.DataBean item) {

        ImageView iv = (ImageView) holder.itemView.findViewById(R.id.iv);
        Glide.with(mContext)
                .load(item.picurl)
                .placeholder(R.mipmap.icon_test_tieba)
                .into(iv);
        holder.setText(R.id.name, item.title);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured as a final parameter, so each row's listener opens the list
                // for its own item's id.
                mContext.startActivity(new Intent(mContext, TieBaListActivity.class)
                        .putExtra("type_id", item.id));
            }
        });
    }
}
