/*
 * Stand-in for EaseIMKit's conversation list view: a RecyclerView of header adapters followed by
 * the conversations. loadDefaultData asks the fragment for the conversations and hands the rows
 * to its loadDataFinish.
 */
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.interfaces.OnItemClickListener;
import com.hyphenate.easeui.interfaces.OnItemLongClickListener;
import com.hyphenate.easeui.modules.conversation.adapter.EaseConversationListAdapter;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListLayout extends RecyclerView {

    private final EaseConversationListFragment fragment;
    private final EaseConversationListAdapter listAdapter = new EaseConversationListAdapter();
    private final ConcatAdapter concatAdapter = new ConcatAdapter(listAdapter);

    EaseConversationListLayout(Context context, EaseConversationListFragment fragment) {
        super(context);
        this.fragment = fragment;
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(concatAdapter);
    }

    public void loadDefaultData() {
        List<EaseConversationInfo> data = new ArrayList<>();
        for (EMConversation conversation : fragment.loadConversationList()) {
            data.add(new EaseConversationInfo(conversation));
        }
        fragment.loadDataFinish(data);
    }

    public void addHeaderAdapter(RecyclerView.Adapter<? extends ViewHolder> adapter) {
        concatAdapter.addAdapter(0, adapter);
    }

    public EaseConversationListAdapter getListAdapter() {
        return listAdapter;
    }

    /** @param position within the conversations, headers not counted */
    public EaseConversationInfo getItem(int position) {
        return listAdapter.getItem(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        listAdapter.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        listAdapter.setOnItemLongClickListener(listener);
    }
}
