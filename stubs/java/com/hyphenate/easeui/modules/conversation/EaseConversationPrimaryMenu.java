/*
 * Stand-in for the app's customised EaseIMKit: the bar above the conversation list, a search box
 * with its button, which passes on the list's unread counts.
 */
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.modules.conversation.interfaces.OnUnreadMsgChangeListener;

public class EaseConversationPrimaryMenu extends LinearLayout {

    final EditText etSearch;
    final TextView tvBtnSearch;
    private OnUnreadMsgChangeListener unreadMsgChangeListener;

    EaseConversationPrimaryMenu(Context context) {
        super(context);
        etSearch = new EditText(context);
        etSearch.setHint("搜索");
        addView(etSearch, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvBtnSearch = new TextView(context);
        tvBtnSearch.setText("搜索");
        addView(tvBtnSearch);
    }

    public void setUnreadMsgChangeListener(OnUnreadMsgChangeListener listener) {
        unreadMsgChangeListener = listener;
    }

    void onUnreadCountChanged(int unreadCount, int unreadConversations) {
        if (unreadMsgChangeListener != null) {
            unreadMsgChangeListener.onUnreadCountChanged(unreadCount, unreadConversations);
        }
    }
}
