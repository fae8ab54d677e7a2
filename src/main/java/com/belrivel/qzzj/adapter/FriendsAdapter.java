/*
 * Shows a friend list. Each row loads the avatar with Glide, with a placeholder image until it
 * arrives, and fills the name and personal-info text from the item's public fields.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.FriendListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FriendsAdapter extends BaseRecyclerAdapter<FriendListBean.DataBean.SecondListBean> {

    public FriendsAdapter(Context context, List<FriendListBean.DataBean.SecondListBean> list) {
        super(context, list, R.layout.item_friends_list);
    }

    @Override
    public void convert(BaseViewHolder holder, FriendListBean.DataBean.SecondListBean itemBean) {
        RoundedImageView imageView = holder.itemView.findViewById(R.id.avatar);
        Glide.with(mContext)
                .load(itemBean.avatar)
                .placeholder(R.mipmap.ic_place_avatar)
                .into(imageView);

        holder.setText(R.id.tv_name, itemBean.username);
        // Both branches set the text. An empty person_info writes "" explicitly, so a reused row
        // clears the previous friend's text.
        if (itemBean.person_info.isEmpty()) {
            holder.setText(R.id.tv_context, "");
        } else {
            holder.setText(R.id.tv_context, itemBean.person_info);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }
}
