/*
 * Binds photo items to rows of the shared news layout, filling only the image, title and time. A
 * tap opens BaseWebActivity with type "url", the title and the item's web URL. No id or collect
 * flag is sent.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.base.BaseWebActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.PickUpBean;

import java.util.List;

public class HomePickUpAdapter extends BaseRecyclerAdapter<PickUpBean.Data.PhotoList> {

    public HomePickUpAdapter(Context context, List<PickUpBean.Data.PhotoList> list) {
        super(context, list, R.layout.item_home_a_news);
    }

    @Override
    public void convert(BaseViewHolder holder, PickUpBean.Data.PhotoList photoList) {

        holder.setImageByGlideLongChang(mContext, R.id.iv, photoList.getPicurl(), 10);
        holder.setText(R.id.tv_title, photoList.getTitle());

        // tv_context from the shared layout is never set by this adapter, so it keeps whatever the
        // layout defines.
        holder.setText(R.id.tv_time, photoList.getCreate_time());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("type","url")
                        .putExtra("title", photoList.getTitle())
                        .putExtra("url",photoList.getWeb_url()));
            }
        });
    }
}
