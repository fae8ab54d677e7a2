/*
 * Stand-in for EaseIMKit's conversation list item: wraps what the row shows (an EMConversation).
 */
package com.hyphenate.easeui.modules.conversation.model;

public class EaseConversationInfo {

    private final Object info;

    public EaseConversationInfo(Object info) {
        this.info = info;
    }

    public Object getInfo() {
        return info;
    }
}
