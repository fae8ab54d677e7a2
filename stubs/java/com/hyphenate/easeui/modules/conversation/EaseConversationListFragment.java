/*
 * Stand-in for EaseIMKit's conversation list screen, as the app's customised EaseIMKit had it: a
 * search bar (conversationPrimaryMenu) over the list. After the views are made it runs the init
 * callback and loads the list: loadConversationList() → rows → loadDataFinish(rows), which shows
 * them and reports the unread counts through conversationPrimaryMenu.
 */
package com.hyphenate.easeui.modules.conversation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.modules.conversation.interfaces.OnUnreadMsgChangeListener;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EaseConversationListFragment extends Fragment {

    protected Activity mContext;
    protected EaseConversationListLayout conversationListLayout;
    protected EditText etSearch;
    protected TextView tvBtnSearch;
    public EaseConversationPrimaryMenu conversationPrimaryMenu;
    /** Left for the host to set; the stand-in itself never calls it. */
    public OnUnreadMsgChangeListener unreadMsgHasChangeListener;
    private Runnable initCallBack;

    public void setInitCallBack(Runnable initCallBack) {
        this.initCallBack = initCallBack;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        conversationPrimaryMenu = new EaseConversationPrimaryMenu(requireContext());
        etSearch = conversationPrimaryMenu.etSearch;
        tvBtnSearch = conversationPrimaryMenu.tvBtnSearch;
        root.addView(conversationPrimaryMenu);
        conversationListLayout = new EaseConversationListLayout(requireContext(), this);
        root.addView(conversationListLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initCallBack != null) {
            initCallBack.run();
        }
        conversationListLayout.loadDefaultData();
    }

    /** The current user's conversations, the latest message first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
        list.sort(Comparator.comparingLong((EMConversation c) -> c.getLastMessage() == null ? 0 : c.getLastMessage().getMsgTime()).reversed());
        return list;
    }

    public void loadDataFinish(List<EaseConversationInfo> data) {
        conversationListLayout.getListAdapter().setData(data);
        int unreadCount = 0;
        int unreadConversations = 0;
        for (EaseConversationInfo info : data) {
            int unread = ((EMConversation) info.getInfo()).getUnreadMsgCount();
            unreadCount += unread;
            unreadConversations += unread > 0 ? 1 : 0;
        }
        conversationPrimaryMenu.onUnreadCountChanged(unreadCount, unreadConversations);
    }
}
