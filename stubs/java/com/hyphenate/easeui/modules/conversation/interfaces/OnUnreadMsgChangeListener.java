/*
 * Stand-in for the app's customised EaseIMKit: told the unread counts each time the conversation
 * list loads.
 */
package com.hyphenate.easeui.modules.conversation.interfaces;

public interface OnUnreadMsgChangeListener {

    /**
     * @param unreadCount         unread messages in all conversations
     * @param unreadConversations conversations holding unread messages
     */
    void onUnreadCountChanged(int unreadCount, int unreadConversations);
}
