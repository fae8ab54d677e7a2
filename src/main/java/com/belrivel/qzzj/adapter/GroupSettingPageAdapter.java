/*
 * Lays out a group's member grid for a group settings page. Real members, those with a positive
 * id, show an avatar and name; tapping one opens a one-to-one chat if the role is 2 and shows a
 * short toast otherwise. Entries with id -1, or any other non-positive id, stand for add and
 * remove buttons and route taps to the GroupChatOperate callback passed in the constructor. Unless
 * the more flag is set, the grid shows at most the first 20 entries.
 */
package com.belrivel.qzzj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.belrivel.qzzj.R;
import com.belrivel.qzzj.activity.socialcontact.ChatActivity;
import com.belrivel.qzzj.base.recyclerview.BaseRecyclerAdapter;
import com.belrivel.qzzj.base.recyclerview.BaseViewHolder;
import com.belrivel.qzzj.bean.GroupMemberListBean;

import java.util.ArrayList;
import java.util.List;

public class GroupSettingPageAdapter extends BaseRecyclerAdapter<GroupMemberListBean.DataBean.ListBean> {

    private String title;
    private String announcement;
    private GroupChatOperate mGroupChatOperate;
    /**
     * When true, every entry is shown; when false, the count is capped at 20.
     */
    private boolean more;
    /**
     * Set to the very list passed in, so getItemCount counts the caller's list.
     */
    private List<GroupMemberListBean.DataBean.ListBean> mList = new ArrayList<>();

    public GroupSettingPageAdapter(Context context, List<GroupMemberListBean.DataBean.ListBean> list, String TitleName, String announcement, GroupChatOperate mGroupChatOperate,boolean more) {
        super(context, list, R.layout.item_group_setting_page);
        this.mList = list;
        title = TitleName;
        this.announcement = announcement;
        this.mGroupChatOperate = mGroupChatOperate;
        this.more = more;
    }

    @Override
    public int getItemCount() {
        // With more set there is no cap: 35 entries give 35 rows.
        if (more) {
            return mList.size();
        }

        // Without more, 35 entries give 20 rows and 12 entries give 12. Entries past index 19,
        // including any add or remove buttons placed there, are not shown.
        if (mList.size() > 20) {
            return 20;
        } else {
            return mList.size();
        }
    }

    @Override
    public void convert(BaseViewHolder holder, GroupMemberListBean.DataBean.ListBean listBean) {

        // A positive id marks a real member, and zero or negative ids are the operation buttons.
        // Both branches switch the visibility of both views because a reused row may have shown
        // the other kind.
        if (listBean.getId() > 0) {
            holder.setVisibility(R.id.li_member, View.VISIBLE);
            holder.setVisibility(R.id.ivGroupOperate, View.GONE);

            ImageView ivAvatar = holder.itemView.findViewById(R.id.iv);
            TextView tvName = holder.itemView.findViewById(R.id.tv);
            Glide.with(mContext)
                    .load(listBean.getAvatar())
                    .placeholder(R.mipmap.ic_place_avatar)
                    .into(ivAvatar);

            String truename = listBean.getTruename();
            // Falls back to the username when the real name is an empty string.
            tvName.setText(truename.isEmpty() ? listBean.getUsername() : truename);

            LinearLayout linearLayout = holder.itemView.findViewById(R.id.li_member);
            linearLayout.setOnClickListener(v -> {
                // Only role 2 can be chatted with one-to-one; the call passes the member's uuid, 1
                // and the username.
                if (listBean.getRole() == 2) {
                    // 跳单聊页面
                    ChatActivity.actionStart(mContext, listBean.getUuid(), 1, listBean.getUsername());
                } else {
                    ToastUtils.showShort("暂不支持与其单聊");
                }
            });
        } else {
            ImageView ivOperate = (ImageView) holder.getView(R.id.ivGroupOperate);
            holder.setVisibility(R.id.li_member, View.GONE);
            holder.setVisibility(R.id.ivGroupOperate, View.VISIBLE);
            // -1 selects the add icon; any other non-positive id, such as -2 or 0, gets the delete
            // icon.
            if (listBean.getId() == -1) {
                // 新增成员
                ivOperate.setImageResource(R.mipmap.ic_add_group_member);
            } else {
                // 删除成员
                ivOperate.setImageResource(R.mipmap.ic_del_group_member);
            }

            ivOperate.setOnClickListener(v -> {
                // Repeats the id test above so the icon and the action always match.
                if (listBean.getId() == -1) {
                    // 新增成员
                    mGroupChatOperate.addMember();
                } else {
                    // 删除成员
                    mGroupChatOperate.delMember();
                }
            });
        }
    }

    public interface GroupChatOperate {
        void addMember();

        void delMember();
    }
}
