/*
 * Binds home-page study news items through the BaseQuickAdapter library, which supplies the
 * context via getContext and calls convert for each row. Each row shows an image, title, intro and
 * time. Tapping the content area opens BaseNewsWebActivity with the item's id, title, web URL and
 * collect flag, all as strings, plus type "url".
 */
package com.belrivel.qzzj.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.two.BaseNewsWebActivity;
import com.belrivel.qzzj.bean.StudyHomeBean;
import com.belrivel.qzzj.view.GlideUtil;

public class HomeANewsAdapter extends BaseQuickAdapter<StudyHomeBean.Data.LearnList, BaseViewHolder> {

    public HomeANewsAdapter() {
        super(R.layout.item_home_a_news);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyHomeBean.Data.LearnList learnList) {
        GlideUtil.loadImage(getContext(), learnList.getPicurl(), holder.findView(R.id.iv));
        // The setText calls can be chained because each one returns the holder.
        holder.setText(R.id.tv_title, learnList.getTitle())
            .setText(R.id.tv_context, learnList.getIntro())
            .setText(R.id.tv_time, learnList.getCreate_time());

        // The listener sits on clContent, not on the whole item view, so only taps inside that
        // area open the article.
        holder.getView(R.id.clContent).setOnClickListener((view)->{
            getContext().startActivity(new Intent(getContext(), BaseNewsWebActivity.class)
                    .putExtra("id", learnList.getId() + "")
                    .putExtra("type", "url")
                    .putExtra("title", learnList.getTitle())
                    .putExtra("url", learnList.getWeb_url())
                    .putExtra("ifCollect", learnList.getIf_collect() + ""));
        });
    }
}
