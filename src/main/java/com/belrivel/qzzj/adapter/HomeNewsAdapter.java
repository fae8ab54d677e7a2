/*
 * Binds school news rows with a title, a time and a cover image, and opens each item's web page in
 * BaseWebActivity on tap.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.content.Intent;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.base.BaseWebActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.HomeInfoBean;

import java.util.List;

/**
 * 学校新闻条目：标题、时间、封面，点开看新闻网页
 */
public class HomeNewsAdapter extends BaseRecyclerAdapter<HomeInfoBean.Data.NewsList> {

    public HomeNewsAdapter(Context context, List<HomeInfoBean.Data.NewsList> list) {
        super(context, list, R.layout.item_home_news);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeInfoBean.Data.NewsList news) {
        holder.setText(R.id.tv_title, news.getTitle());
        holder.setText(R.id.tv_time, news.getCreate_time());
        holder.setImageByGlideLongChang(mContext, R.id.iv, news.getPicurl(), 10);
        // Passes type "homeNews", the news title and the item's web_url as url to BaseWebActivity
        // for the page it opens.
        holder.setOnItemClickListener(v -> mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                .putExtra("type", "homeNews")
                .putExtra("title", news.getTitle())
                .putExtra("url", news.getWeb_url())));
    }
}
