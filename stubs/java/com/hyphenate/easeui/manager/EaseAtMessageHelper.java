/*
 * Stand-in for EaseIMKit's @-mention helper. A message mentions users through its "em_at_list"
 * attribute: "ALL", or user ids separated by commas.
 */
package com.hyphenate.easeui.manager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.Arrays;

public class EaseAtMessageHelper {

    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public boolean isAtMeMsg(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        String atList = message.getStringAttribute("em_at_list", "");
        return me != null && !me.equals(message.getFrom())
                && (atList.equals("ALL") || Arrays.asList(atList.split(",")).contains(me));
    }

    /** The stand-in's conversation list does not mark groups with unread mentions: nothing to clear. */
    public void removeAtMeGroup(String groupId) {
    }
}
