/*
 * Binds the home page's download list. Each row shows a picture, title, intro and creation time,
 * and a tap opens HomeDownDetailActivity. The extras match those the collected-downloads list
 * sends: id as a string, title, collect flag, web URL, the getLc_file value as "down", and the
 * picture URL. The detail screen is therefore reached the same way from either list.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.home.HomeDownDetailActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.DownLoadHomeBean;

import java.util.List;

public class HomeDownLoadAdapter extends BaseRecyclerAdapter<DownLoadHomeBean.Data> {

    public HomeDownLoadAdapter(Context context, List<DownLoadHomeBean.Data> list) {
        super(context, list, R.layout.item_home_down_load);
    }

    @Override
    public void convert(BaseViewHolder holder, DownLoadHomeBean.Data downLoadList) {

        holder.setImageByGlide(mContext, R.id.iv, downLoadList.getPicurl());
        holder.setText(R.id.tv_title, downLoadList.getTitle());
        holder.setText(R.id.tv_info, downLoadList.getIntro());
        holder.setText(R.id.tv_time, downLoadList.getCreate_time());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ifCollect is put with the getter's own type rather than as a string, while id is
                // turned into a string by joining it to "".
                mContext.startActivity(new Intent(mContext, HomeDownDetailActivity.class)
                        .putExtra("id",""+downLoadList.getId())
                        .putExtra("title",downLoadList.getTitle())
                        .putExtra("ifCollect",downLoadList.getIf_collect())
                        .putExtra("url",downLoadList.getWeb_url())
                        .putExtra("down",downLoadList.getLc_file())
                        .putExtra("pic_url",downLoadList.getPicurl()));
            }
        });

    }
}
