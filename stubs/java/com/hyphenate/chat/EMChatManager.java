/*
 * Stand-in for the Easemob chat SDK's chat service: one in-memory store for the whole process,
 * every user's conversations keyed by user. Sending stores the message in the sender's
 * conversation and an unread copy in each receiver's (the peer, or the group's other members);
 * listeners hear about it when a receiver is the user logged in now. Command messages reach the
 * listeners only. Listeners and callbacks run before the call returns.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    /** user → conversation id → conversation */
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations are in memory already. */
    public void loadAllConversations() {
    }

    /** The current user's conversations (none while nobody is logged in). */
    public Map<String, EMConversation> getAllConversations() {
        return conversationsOf(EMClient.getInstance().getCurrentUser());
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public EMConversation getConversation(String id) {
        return getAllConversations().get(id);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = getAllConversations();
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        return getAllConversations().remove(id) != null;
    }

    /** Stores the message in the current user's conversation, without sending it. */
    public void saveMessage(EMMessage message) {
        conversationOf(EMClient.getInstance().getCurrentUser(), message).insert(message);
    }

    /** Sends from message.getFrom(); the message's status callback hears the result. */
    public void sendMessage(EMMessage message) {
        List<String> receivers;
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            receivers = Collections.singletonList(message.getTo());
        } else {
            EMGroup group = EMClient.getInstance().groupManager().getGroup(message.getTo());
            int error = group == null ? EMError.GROUP_INVALID_ID
                    : !group.members.contains(message.getFrom()) ? EMError.GROUP_NOT_JOINED
                    : group.allMemberMuted && !EMGroupManager.mayManage(group, message.getFrom()) ? EMError.MESSAGE_ILLEGAL_WHITELIST
                    : 0;
            if (error != 0) {
                message.setStatus(EMMessage.Status.FAIL);
                if (message.statusCallback != null) {
                    message.statusCallback.onError(error, "cannot send to group " + message.getTo());
                }
                return;
            }
            receivers = new ArrayList<>(group.members);
            receivers.remove(message.getFrom());
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        boolean cmd = message.getType() == EMMessage.Type.CMD;
        if (!cmd) {
            conversationOf(message.getFrom(), message).insert(message);
        }
        String me = EMClient.getInstance().getCurrentUser();
        for (String receiver : receivers) {
            EMMessage copy = message.received();
            if (!cmd) {
                conversationOf(receiver, copy).insert(copy);
            }
            if (receiver.equals(me)) {
                for (EMMessageListener listener : listeners) {
                    if (cmd) {
                        listener.onCmdMessageReceived(Collections.singletonList(copy));
                    } else {
                        listener.onMessageReceived(Collections.singletonList(copy));
                    }
                }
            }
        }
        if (message.statusCallback != null) {
            message.statusCallback.onSuccess();
        }
    }

    /** Takes a message the current user sent out of every conversation that holds it. */
    public void recallMessage(EMMessage message) throws HyphenateException {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null || !me.equals(message.getFrom())) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "only the sender can recall a message");
        }
        for (Map.Entry<String, Map<String, EMConversation>> user : store.entrySet()) {
            for (EMConversation conversation : user.getValue().values()) {
                EMMessage removed = conversation.remove(message.getMsgId());
                if (removed != null && removed.direct() == EMMessage.Direct.RECEIVE && user.getKey().equals(me)) {
                    for (EMMessageListener listener : listeners) {
                        listener.onMessageRecalled(Collections.singletonList(removed));
                    }
                }
            }
        }
    }

    private Map<String, EMConversation> conversationsOf(String user) {
        return user == null ? new HashMap<>() : store.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    private EMConversation conversationOf(String user, EMMessage message) {
        EMConversation.EMConversationType type = EMConversation.EMConversationType.values()[message.getChatType().ordinal()];
        return conversationsOf(user).computeIfAbsent(message.conversationId(), key -> new EMConversation(key, type));
    }
}
