/*
 * Stand-in for EaseIMKit's conversation adapter: one row per conversation, its name (with the
 * unread count) over its last message. filter(String) comes from the app's customised EaseIMKit.
 */
package com.hyphenate.easeui.modules.conversation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.interfaces.OnItemLongClickListener;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one row per conversation with only its name and the text of its last message, which is
 * empty for any body that is not text. EaseIMKit's conversation rows also show an avatar and the
 * last message's time.
 */
public class EaseConversationListAdapter extends RecyclerView.Adapter<EaseConversationListAdapter.Holder> {

    private List<EaseConversationInfo> data = new ArrayList<>();
    private List<EaseConversationInfo> shown = data;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public void setData(List<EaseConversationInfo> data) {
        this.data = data;
        shown = data;
        notifyDataSetChanged();
    }

    /** Shows only the conversations whose name contains the key. */
    public void filter(String key) {
        shown = new ArrayList<>();
        for (EaseConversationInfo info : data) {
            if (name((EMConversation) info.getInfo()).contains(key)) {
                shown.add(info);
            }
        }
        notifyDataSetChanged();
    }

    public EaseConversationInfo getItem(int position) {
        return shown.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(new LinearLayout(parent.getContext()));
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> itemLongClickListener != null
                && itemLongClickListener.onItemLongClick(v, holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        EMConversation conversation = (EMConversation) shown.get(position).getInfo();
        int unread = conversation.getUnreadMsgCount();
        holder.name.setText(unread > 0 ? name(conversation) + " (" + unread + ")" : name(conversation));
        EMMessage last = conversation.getLastMessage();
        holder.message.setText(last != null && last.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
    }

    /** A group's name, or the nickname the user provider gives, or else the conversation id. */
    private static String name(EMConversation conversation) {
        String id = conversation.conversationId();
        if (conversation.isGroup()) {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(id);
            return group != null ? group.getGroupName() : id;
        }
        EaseUser user = EaseIM.getInstance().getUserProvider() == null ? null : EaseIM.getInstance().getUserProvider().getUser(id);
        return user == null || TextUtils.isEmpty(user.getNickname()) ? id : user.getNickname();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView message;

        Holder(LinearLayout row) {
            super(row);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(32, 24, 32, 24);
            name = new TextView(row.getContext());
            message = new TextView(row.getContext());
            row.addView(name);
            row.addView(message);
        }
    }
}
