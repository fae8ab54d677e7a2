/*
 * Binds each ranking entry to a row showing avatar, name, score, a background colour picked by the
 * current tab and a rank badge. The badge comes from the row's adapter position, not from any
 * field of the entry. Positions 0 to 2 get a medal drawable above the rank text, and later rows
 * show the position plus one as text. setTabType swaps the tab and rebinds the list, and tapping a
 * row opens the moral-education detail for that entry's id.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.moralEducation.StudentMoralEducationListActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.WJPHListBean;

import java.util.List;

public class IntegralRankAdapter extends BaseRecyclerAdapter<WJPHListBean.Data.RankList> {
    /**
     * Picks the row background: 0 gives yellow, 1 gives red, any other value green. It is read
     * only in convert, so a change needs a rebind.
     */
    private int tabType;
    public IntegralRankAdapter(Context context, List<WJPHListBean.Data.RankList> data, int tabType) {
        super(context, data, R.layout.item_integral_rank);
        this.tabType = tabType;
    }

    @Override
    public void convert(BaseViewHolder holder, WJPHListBean.Data.RankList item) {
        TextView tvRank = (TextView) holder.itemView.findViewById(R.id.ic_tv_rank);
        LinearLayoutCompat llBg = (LinearLayoutCompat) holder.itemView.findViewById(R.id.ll_bg);

        holder.setImageByGlide(mContext, R.id.tv_avatar, item.getAvatar(), -1);
        holder.setText(R.id.tv_student_name, item.getUsername());
        // Concatenating with an empty string turns the numeric score into a String before it is
        // set as text.
        holder.setText(R.id.tv_fenshu, "" + item.getFraction());

        if (tabType == 0){
            llBg.setBackgroundResource(R.drawable.bg_item_yellow_8dp);
        }else if (tabType == 1) {
            llBg.setBackgroundResource(R.drawable.bg_item_red_8dp);
        }else {
            llBg.setBackgroundResource(R.drawable.bg_item_green_8dp);
        }

        // A recycled row may still hold a number from an earlier bind, so the text is cleared; the
        // top three rows then show only the medal.
        tvRank.setText("");
        switch (holder.getBindingAdapterPosition()) {
            case 0:
                Drawable firstDra = ContextCompat.getDrawable(mContext, R.mipmap.ic_first);
                // setCompoundDrawables draws nothing for a drawable without bounds, so each medal
                // is sized to its own minimum width and height first.
                firstDra.setBounds(0, 0, firstDra.getMinimumWidth(), firstDra.getMinimumHeight());
                tvRank.setCompoundDrawables(null, firstDra, null, null);
                break;
            case 1:
                Drawable secondDra = ContextCompat.getDrawable(mContext, R.mipmap.ic_second);
                secondDra.setBounds(0, 0, secondDra.getMinimumWidth(), secondDra.getMinimumHeight());
                tvRank.setCompoundDrawables(null, secondDra, null, null);
                break;
            case 2:
                Drawable thirdDra = ContextCompat.getDrawable(mContext, R.mipmap.ic_third);
                thirdDra.setBounds(0, 0, thirdDra.getMinimumWidth(), thirdDra.getMinimumHeight());
                tvRank.setCompoundDrawables(null, thirdDra, null, null);
                break;
            default:
                // Removes a medal a recycled row may still carry. Example: position 5 shows the
                // text "6".
                tvRank.setCompoundDrawables(null, null, null, null);
                holder.setText(R.id.ic_tv_rank, String.valueOf(holder.getBindingAdapterPosition() + 1));
        }

        llBg.setOnClickListener(v -> {
            //跳转某个学生的德育榜详情
            StudentMoralEducationListActivity.startActivity(mContext, item.getId());
        });

    }


    /**
     * Without notifyDataSetChanged, visible rows would keep the old tab's colour, since tabType is
     * only read when a row is bound.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
        notifyDataSetChanged();
    }
}
