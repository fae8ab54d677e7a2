/*
 * Stand-in for the Easemob chat SDK's command body: an action name, delivered to listeners and
 * never stored in a conversation.
 */
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
