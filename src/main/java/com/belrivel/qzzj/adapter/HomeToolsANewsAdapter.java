/*
 * Binds tool-page news items to the shared news layout, showing the image, title, intro and time.
 * A tap opens BaseWebActivity with type "url", the title and the web URL, without an id or collect
 * flag.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.base.BaseWebActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.ToolsHomeBean;

import java.util.List;

public class HomeToolsANewsAdapter extends BaseRecyclerAdapter<ToolsHomeBean.Data.LearnList> {

    public HomeToolsANewsAdapter(Context context, List<ToolsHomeBean.Data.LearnList> list) {
        super(context, list, R.layout.item_home_a_news);
    }

    @Override
    public void convert(BaseViewHolder holder, ToolsHomeBean.Data.LearnList dataBean) {
        holder.setImageByGlideLongChang(mContext, R.id.iv, dataBean.getPicurl(), 10);
        holder.setText(R.id.tv_title, dataBean.getTitle());
        holder.setText(R.id.tv_context, dataBean.getIntro());

        holder.setText(R.id.tv_time, dataBean.getCreate_time());

        // The listener is on the whole item view, so a tap anywhere on the row opens the page. It
        // is set anew on each bind so it always uses the current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("type","url")
                        .putExtra("title", dataBean.getTitle())
                        .putExtra("url",dataBean.getWeb_url()));
            }
        });
    }
}
