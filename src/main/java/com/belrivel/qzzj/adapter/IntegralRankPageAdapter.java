/*
 * Shows a score ranking. Each row gets a medal image for sort_num 1 to 3 or the number as text
 * otherwise, a marker when is_culture is 1, the title and score, and up to four star icons from
 * red_num. The item count comes from the list given to the constructor, held in mList. Tapping a
 * row whose title has no "班" opens DormDetailActivity with the week id as text, or null when the
 * week id is -1.
 */
package com.belrivel.qzzj.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.integral.DormDetailActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.ClassScoreRankBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralRankPageAdapter extends BaseRecyclerAdapter<ClassScoreRankBean.DataBean.MyclassBean> {

    /**
     * Holds the list given to the constructor. getItemCount reads its size, so a null list there
     * would throw.
     */
    List<ClassScoreRankBean.DataBean.MyclassBean> mList = new ArrayList<>();

    /**
     * -1 stands for no chosen week and is sent as a null date when a row is tapped.
     */
    private int weekId;

    public IntegralRankPageAdapter(Context context, List<ClassScoreRankBean.DataBean.MyclassBean> list,int weekId) {
        super(context, list, R.layout.item_integral_rank_page);
        this.mList = list;
        this.weekId = weekId;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void convert(BaseViewHolder holder, ClassScoreRankBean.DataBean.MyclassBean pageInfoEntity) {
        holder.getLayoutPosition();
        TextView tvNo = holder.itemView.findViewById(R.id.tv_no);
        ImageView iv_no = holder.itemView.findViewById(R.id.iv_no);
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        TextView tv_score = holder.itemView.findViewById(R.id.tv_score);

        // The rank shown comes from sort_num, not from the row position, so the badge follows the
        // data as given.
        if (pageInfoEntity.getSort_num() == 1) {
            tvNo.setVisibility(View.GONE);
            iv_no.setVisibility(View.VISIBLE);
            iv_no.setImageResource(R.mipmap.no1);
        } else if (pageInfoEntity.getSort_num() == 2) {
            tvNo.setVisibility(View.GONE);
            iv_no.setVisibility(View.VISIBLE);
            iv_no.setImageResource(R.mipmap.no2);
        } else if (pageInfoEntity.getSort_num() == 3) {
            tvNo.setVisibility(View.GONE);
            iv_no.setVisibility(View.VISIBLE);
            iv_no.setImageResource(R.mipmap.no3);
        } else {
            tvNo.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the image's space in the layout, unlike the GONE used for the number
            // text on medal rows.
            iv_no.setVisibility(View.INVISIBLE);
            tvNo.setText(pageInfoEntity.getSort_num() + "");
        }

        FrameLayout flCulture = holder.itemView.findViewById(R.id.flCulture);
        if (pageInfoEntity.getIs_culture() == 1) {
            flCulture.setVisibility(View.VISIBLE);
        } else {
            flCulture.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(pageInfoEntity.getTitle());
        tv_score.setText(pageInfoEntity.getScore());

        LinearLayout llStars = holder.itemView.findViewById(R.id.ll_stars);
        // Recycled rows still hold stars from an earlier bind, so they are cleared before new ones
        // are added.
        llStars.removeAllViews();
        int num = pageInfoEntity.getRed_num();
        for (int i = 0; i < num; i++) {
            // Caps the stars at four. A red_num of 6 adds indices 0 to 3 and then stops, and a
            // red_num of 0 or less adds none.
            if(i == 4){
                break;
            }
            ImageView img = new ImageView(mContext);
            img.setImageResource(R.mipmap.ic_culture_star);
            // 2dp of left padding, converted to pixels, spaces the stars apart.
            img.setPadding(ConvertUtils.dp2px(2),0,0,0);
            llStars.addView(img);
        }
        RelativeLayout rlContent = holder.itemView.findViewById(R.id.rlContent);
        rlContent.setOnClickListener(v -> {
            if (pageInfoEntity.getTitle().contains("班")){
                return;
            }
            // Example: a weekId of 12 sends "12", and a weekId of -1 sends null.
            String beforeDate = weekId + "";
            if (weekId == -1){
                beforeDate = null;
            }
            // The cast requires mContext to be an Activity.
            DormDetailActivity.startActivity((Activity) mContext, beforeDate, pageInfoEntity.getClass_id()+"");
        });
    }

}
